/*
 * Annuls the presenter's current service by id and reports the outcome through the presenter: a
 * failure is turned into a message by the error reporter and sent as text, and a success calls
 * onServiceCancelled.
 */
package app.alrabex.coroutines

import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

class AnnulServiceCoroutine(
    private val presenter: AlraBexServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = annulService()

    suspend fun annulService() {
        val result = presenter.annulBookingUseCase.invoke(presenter.service.id)
        // Only Left is rewritten, with its error replaced by the awaited message; Right passes
        // through unchanged.
        val value = when (result) {
            is Either.Left -> Either.Left(presenter.getErrorReporter().awaitErrorMessage(result.error, "annulServiceUseCase"))
            is Either.Right -> result
        }
        when (value) {
            is Either.Left -> {
                presenter.sendText(value.error as String)
            }
            is Either.Right -> {
                presenter.onServiceCancelled()
            }
        }
    }
}
