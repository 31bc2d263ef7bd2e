package app.norvoto

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

/**
 * Purpose: add the filter's passengers to the trip, then continue with BookTicketContinuation in the
 * presenter scope; show the error otherwise.
 */
public suspend fun setPassengersToTrip(presenter: AlraBexCheckoutPresenter) {
    // The trip id and passenger ids are read once, before the request.
    val tripId = presenter.tripId
    val passengerIds = presenter.filter.passengers.map { it.passengerId }
    // On success the continuation is launched, not awaited, so this function returns before
    // booking goes on.
    when (val result = presenter.documentRepository.value(tripId to passengerIds)) {
        is Either.Left -> presenter.showError(presenter.settlementStore.awaitErrorMessage(result.error, "addPassengersToTripUseCase"))
        is Either.Right -> presenter.presenterScope.launch(block = BookTicketContinuation(presenter, null))
    }
}
