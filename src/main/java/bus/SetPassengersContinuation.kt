/*
 * Sends the trip id and the filter's passenger ids to the countryRepository use case, and books
 * the ticket only if that call succeeds; a Left becomes an error message shown to the user
 * instead.
 */
package bus

import either.Either
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter

suspend fun BusVariantCheckoutPresenter.setPassengersToTrip() {
    val setResult = countryRepository.value.invoke(
        Pair(tripId, filter.passengers.map { it.passengerId })
    )
    if (setResult is Either.Left) {
        val message = getErrorHandler().awaitErrorMessage(setResult.value, "addPassengersToTripUseCase")
        showBookingError(message)
        return
    }
    bookTicket()
}

/** [setPassengersToTrip] as a launchable block, for the click groups. */
class SetPassengersContinuation(
    private val presenter: BusVariantCheckoutPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, and the completion passed to the constructor is ignored;
     * each call runs the whole step on the presenter.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.setPassengersToTrip()
}
