package app.norvoto

import app.error.ErrorReporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

/** Creates the trip when it is new, then books the VIP hall on it. */
class BookTicketContinuation(private val presenter: AlraBexCheckoutPresenter, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.bookTicket()
}

/** Adds the passengers to the existing trip, then books. */
class SetPassengersToTripTask(private val presenter: AlraBexCheckoutPresenter, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setPassengersToTrip(presenter)
}

/** The error texts of the checkout's requests. */
fun getSettlementStore(presenter: AlraBexCheckoutPresenter): ErrorReporter = presenter.settlementStore
