/*
 * Issues the presenter's booked service. purchaseService calls the purchase use case with the
 * service id and runs onServiceCancelled on success. On failure the error becomes a message that
 * is sent as text. PurchaseServiceContinuation exposes this as a coroutine body that ignores its
 * scope.
 */
package app.alrabex.coroutines

import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

internal suspend fun AlraBexServicePresenter.purchaseService() {
    val result = this.purchaseServiceUseCase.value.invoke(this.service.id)
    when (result) {
        is Either.Left -> {
            val message = this.errorReporter.awaitErrorMessage(result.error, "purchaseServiceUseCase")
            this.sendText(message)
        }
        is Either.Right -> {
            this.onServiceCancelled()
        }
    }
}

/** Buys the booked service (the issue action). */
class PurchaseServiceContinuation(
    private val presenter: AlraBexServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.purchaseService()
}
