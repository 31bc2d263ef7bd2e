/*
 * Runs PurchaseHotelBookingUseCase for a booking id, with no success state shown beforehand; a
 * failure shows an error message and success refreshes the presenter. The class adapts this to a
 * suspend (CoroutineScope) -> Unit and ignores both scope and completion.
 */
package app.trips2

import either.Either
import app.domain.hotel.PurchaseHotelBookingUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun hotelIssueReporter(presenter: TripDetailsPresenter, bookingId: Long) {
    when (val r = presenter.get<PurchaseHotelBookingUseCase>()(bookingId)) {
        is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(r.error, "purchaseBookingUseCase"))
        is Either.Right -> presenter.refreshAfterUpdate()
    }
}

class HotelIssueReporter(private val presenter: TripDetailsPresenter, private val id: Long, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = hotelIssueReporter(presenter, id)
}
