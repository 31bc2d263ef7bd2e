/*
 * Refreshes the presenter's service from its trip in two sequential steps. First the user's time
 * zone is fetched and stored on the presenter. Then the trip is fetched by presenter.tripId, and
 * the entry matching the current service id replaces presenter.service and is shown. Each failure
 * is turned into text by the error reporter and sent.
 */
package app.alrabex.coroutines

import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

class LoadTripCoroutine(
    private val presenter: AlraBexServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = loadTrip()

    suspend fun loadTrip() {
        val timeZoneResult = presenter.userTimeZone.invoke(null)
        val timeZone = when (timeZoneResult) {
            is Either.Left -> Either.Left(presenter.getErrorReporter().awaitErrorMessage(timeZoneResult.error, "getUserTimeZone"))
            is Either.Right -> timeZoneResult
        }
        // A failed time-zone lookup only sends its message; execution continues and the trip is
        // still loaded.
        when (timeZone) {
            is Either.Left -> {
                presenter.sendText(timeZone.error as String)
            }
            is Either.Right -> {
                presenter.timeZone = timeZone.value
            }
        }

        val result = presenter.weldaNiaUseCase
            .invoke(presenter.tripId)
        val value = when (result) {
            is Either.Left -> Either.Left(presenter.getErrorReporter().awaitErrorMessage(result.error, "getTripDetailsUseCase"))
            is Either.Right -> result
        }
        when (value) {
            is Either.Left -> {
                presenter.sendText(value.error as String)
            }
            is Either.Right -> {
                // firstOrNull yields null if the trip no longer lists this service id,
                // and then only loading is hidden.
                value.value.alraBexServices.firstOrNull { service -> service.id == presenter.service.id }?.let {
                    // The service is stored before populating the view, so presenter.service
                    // already holds the fresh copy when populateService runs.
                    presenter.service = it
                    presenter.viewState.populateService(it)
                    presenter.viewState.hideProgress()
                } ?: presenter.viewState.hideProgress()
            }
        }
    }
}
