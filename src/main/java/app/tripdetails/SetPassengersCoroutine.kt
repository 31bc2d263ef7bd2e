/*
 * Adds the filter's passengers, by passengerId, to the current trip while the booking progress is
 * shown. A failure is turned into a message and shown, and success continues the booking.
 */
package app.tripdetails

import either.Either
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

suspend fun CyroNorCheckoutPresenter.setPassengersToTrip() {
    viewState.showBookingProgress()
    val addResult = addPassengersToTripUseCase(
        Pair(currentTripId, filter().passengers.map(Passenger::passengerId))
    )
    // Failures are mapped to text so both outcomes share one Either<String, Unit> shape.
    val result: Either<String, Unit> = when (addResult) {
        is Either.Left -> Either.Left(
            errorHandler.awaitErrorMessage(addResult.value, "addPassengersToTripUseCase")
        )
        is Either.Right -> Either.Right(addResult.value)
    }
    if (result is Either.Left) {
        showError(result.value)
    } else if (result is Either.Right) {
        continueBooking()
    }
}
