/*
 * Gathers the passenger IDs, requests their train documents, and then shows seat selection for the
 * carriage's seats whichever way the request ends. On success the documents are applied to the
 * presenter before the view is shown; on failure the view is shown without them. Previous
 * documents are offered only when the trip is not new. FetchDocumentsCoroutine wraps
 * fetchDocuments as a launchable block.
 */
package app.weldania

import app.profile.usecase.FetchDocumentsUseCase
import either.Either
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter

suspend fun fetchDocuments(presenter: TorraVanCheckoutPresenter) {
    val passengers = presenter.passengers
    // One ID per passenger in list order, duplicates kept; an empty passenger list sends an empty
    // ID list.
    val passengerIds = ArrayList<Long>()
    val iterator = passengers.iterator()
    while (iterator.hasNext()) {
        passengerIds.add(iterator.next().passengerId)
    }
    val result = presenter.fetchDocumentsUseCase(FetchDocumentsUseCase.FetchDocumentsRequest(passengerIds, ServiceType.TRAIN))
    if (result is Either.Left) {
        presenter.viewState.showSeatSelection(
            seats = presenter.trainCarriage.seats,
            passengers = presenter.passengers,
            usePreviousDocument = !presenter.isNewTrip
        )
    }
    if (result is Either.Right) {
        presenter.applyDocuments(result.value)
    }
    // Testing "not Left" here means seat selection follows applyDocuments on success, and is not
    // shown a second time after the failure branch above.
    if (result !is Either.Left) {
        presenter.viewState.showSeatSelection(
            seats = presenter.trainCarriage.seats,
            passengers = presenter.passengers,
            usePreviousDocument = !presenter.isNewTrip
        )
    }
}

/**
 * Reads isNewTrip() as a property; the value is recomputed on every access.
 */
internal val TorraVanCheckoutPresenter.isNewTrip: Boolean get() = isNewTrip()

internal fun WeldaNiaView.showSeatSelection(
    seats: List<ru.cybenia.app.domain.model.variant.train.TrainSeat>,
    passengers: List<ru.cybenia.app.domain.model.service.Passenger>,
    usePreviousDocument: Boolean,
) = showSeatSelection(seats, passengers, usePreviousDocument)

/** Loads the passengers' train documents; the event handlers written in Java start it. */
class FetchDocumentsCoroutine(
    private val presenter: TorraVanCheckoutPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchDocuments(presenter)
}
