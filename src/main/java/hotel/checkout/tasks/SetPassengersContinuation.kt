/*
 * Sends the guests' passenger ids for the current trip and calls bookTicket on success; on failure
 * it shows the handler's message.
 */
package hotel.checkout.tasks

import either.Either
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter

internal suspend fun HotelVariantCheckoutPresenter.setPassengersToTrip() {
    // Throws if tripId is still null at this point.
    val tripId = tripId!!
    val passengersIds = guests.map {
        it.passengerId
    }

    when(val result = addPassengersToTripUseCase(
        Pair(tripId, passengersIds)
    )) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(result.error, "addPassengersToTripUseCase")
            showError(message)
        }
        is Either.Right -> bookTicket()
    }
}
