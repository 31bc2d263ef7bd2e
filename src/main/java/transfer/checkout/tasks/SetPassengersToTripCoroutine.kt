package transfer.checkout.tasks

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

/** Привязка выбранных пассажиров к поездке. */
internal suspend fun TransferVariantCheckoutPresenter.setPassengersToTrip() {
    // Failures become a display message tagged with the use case name.
    val result = when (
        val response = addPassengersToTripUseCase.run(
            Pair(tripId, passengers.map { it.passengerId })
        )
    ) {
        is Either.Fail -> Either.Fail(
            errorReporter.retrieveErrorMessage(response.error, "addPassengersToTripUseCase")
        )
        is Either.Right -> response
    }
    // The follow-up runs in presenterScope, so it ends with the presenter.
    when (result) {
        is Either.Fail -> showError(result.error)
        is Either.Right -> presenterScope.launch { onPassengersSetToTrip() }
    }
}
