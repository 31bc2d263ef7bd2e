/*
 * Cancels a hotel booking by id with a use case resolved from the presenter through Koin, then
 * shows the resolved error or refreshes the trip. The class wraps the same call as a suspend
 * function of a CoroutineScope, and it ignores both the scope and the completion value.
 */
package app.trips2

import either.Either
import app.domain.hotel.CancelHotelBookingUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun cancelHotelBooking(
    presenter: TripDetailsPresenter,
    bookingId: Long
) {
    // The use case is resolved anew on each call and invoked directly with the booking id.
    when (val result = presenter.get<CancelHotelBookingUseCase>()(bookingId)) {
        is Either.Left -> {
            val message = presenter.errorHandler.awaitErrorMessage(result.error, "cancelBookingUseCase")
            presenter.showError(message)
        }
        is Either.Right -> {
            presenter.refreshAfterUpdate()
        }
    }
}

class CancelHotelBookingCoroutine(private val presenter: TripDetailsPresenter, private val id: Long, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cancelHotelBooking(presenter, id)
}
