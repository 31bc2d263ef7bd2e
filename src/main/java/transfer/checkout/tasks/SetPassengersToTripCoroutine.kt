/*
 * Links the chosen passengers' ids to the trip. On failure, the logger's message is shown as an
 * error; otherwise onPassengersSetToTrip is launched in the presenter scope.
 */
package transfer.checkout.tasks

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

/** Привязка выбранных пассажиров к поездке. */
internal suspend fun TransferVariantCheckoutPresenter.setPassengersToTrip() {
    val result = when (
        val response = addPassengersToTripUseCase(
            Pair(tripId, passengers.map { it.passengerId })
        )
    ) {
        is Either.Left -> loggerService.awaitErrorMessage(
            response.error, "addPassengersToTripUseCase"
        )
        else -> null
    }
    // A result that is not a String, including a null error message, takes the success branch.
    when (result) {
        is String -> showError(result)
        else -> presenterScope.launch { onPassengersSetToTrip() }
    }
}
