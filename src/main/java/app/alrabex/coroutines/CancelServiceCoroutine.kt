/*
 * Cancels the presenter's current service, following the same path as annulment: the error
 * reporter turns a failure into text that is sent, and a success calls onServiceCancelled.
 */
package app.alrabex.coroutines

import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

class CancelServiceCoroutine(
    private val presenter: AlraBexServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = cancelService()

    suspend fun cancelService() {
        // The service is cancelled through cancelServiceUseCase, and failures are tagged
        // "cancelTicketUseCase".
        val result = presenter.cancelServiceUseCase.invoke(presenter.service.id)
        // awaitErrorMessage suspends until the message is ready, so nothing is sent before it
        // resolves.
        val value = when (result) {
            is Either.Left -> Either.Left(presenter.getErrorReporter().awaitErrorMessage(result.error, "cancelTicketUseCase"))
            is Either.Right -> result
        }
        when (value) {
            is Either.Left -> {
                presenter.sendText(value.error as String)
            }
            is Either.Right -> {
                // Success leads to the same onServiceCancelled callback used after annulment.
                presenter.onServiceCancelled()
            }
        }
    }
}
