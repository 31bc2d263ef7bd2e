/*
 * Buys a ticket for the presenter's serviceId, then shows an error or notifies that the trip
 * changed. A class wraps this call as a lambda taking a CoroutineScope.
 */
package train

import either.Either
import ru.cybenia.app.presentation.service.train.TrainServicePresenter

suspend fun TrainServicePresenter.purchaseTicket() {
    when (val result = purchaseTrainTicketUseCase(serviceId)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(result.value, "purchaseTrainTicketUseCase")
            showErrorMessage(message)
        }
        is Either.Right -> {
            notifyTripUpdated()
        }
    }
}

class PurchaseTicketContinuation(
    private val presenter: TrainServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.purchaseTicket()
}
