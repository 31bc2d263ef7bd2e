package avia.checkout.jobs

import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import either.Either

internal suspend fun AviaVariantCheckoutPresenter.setPassengersToTrip() {
    // The trip id is paired with passenger ids in list order.
    val response = addPassengersToTripUseCase(tripId to passengers.map { it.passengerId })
    // Failures are turned into a message before they are shown
    val result = when (response) {
        is Either.Left -> Either.Left(getErrorHandler().awaitErrorMessage(response.error, "addPassengersToTripUseCase"))
        is Either.Right -> response
    }
    when (result) {
        is Either.Left -> {
            showBookingError(errorMessage = result.error as String)
        }
        is Either.Right -> {
            // Booking starts only after the passengers are attached. Any failure stops here.
            bookTicket()
        }
    }
}

/** Attaches the passengers to the trip, then books (after the duplicate dialog was accepted). */
class SetPassengersToTrip(private val presenter: AviaVariantCheckoutPresenter, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.setPassengersToTrip()
}
