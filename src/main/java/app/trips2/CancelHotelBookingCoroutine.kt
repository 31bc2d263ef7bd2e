package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun cancelHotelBooking(
    presenter: TripDetailsPresenter,
    bookingId: Long
) {
    // Failure shows the handled error message; success reloads the trip through
    // refreshAfterUpdate.
    when (val result = presenter.airlineUseCase.once(bookingId)) {
        is Either.Left -> {
            val message = presenter.getErrorHandler().awaitErrorMessage(result.a, "cancelBookingUseCase")
            presenter.showError(message)
        }
        is Either.Right -> {
            presenter.refreshAfterUpdate()
        }
    }
}
