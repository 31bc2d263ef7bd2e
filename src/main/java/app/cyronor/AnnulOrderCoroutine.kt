/*
 * Runs the annul action for the order held by CyroNorServicePresenter. It shows annul loading and
 * calls the annul use case with orderId, then sends success to handleOrderResult or shows the
 * reported error message.
 */
package app.cyronor

import either.Either
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter

suspend fun CyroNorServicePresenter.annulOrderCoroutine() {
    viewState.showAnnulLoading()

    val result = annulTripUseCaseLazy.value.invoke(orderId)
    when (result) {
        is Either.Right -> handleOrderResult(result.value)
        is Either.Left -> {
            val message = errorReporter.awaitErrorMessage(result.error, "annulTripUseCase")
            showError(message)
        }
    }
}

class AnnulOrderCoroutine(
    private val presenter: CyroNorServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores scope, so the action can be passed wherever a suspend (CoroutineScope) -> Unit is
     * expected.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.annulOrderCoroutine()
}
