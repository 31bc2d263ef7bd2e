/*
 * Runs the cancel action for the presenter's current order. It shows cancel loading and calls the
 * cancel use case with a Pair of tripId and orderId, then hands success to handleOrderResult or
 * shows the reported error.
 */
package app.cyronor

import either.Either
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter

suspend fun CyroNorServicePresenter.cancelOrderCoroutine() {
    viewState.showCancelLoading()

    val result = cancelOrderUseCaseLazy.value.invoke(tripId to orderId)
    when (result) {
        is Either.Right -> handleOrderResult(result.value)
        is Either.Left -> {
            val message = errorReporter.awaitErrorMessage(result.error, "cancelCyroNorOrderUseCase")
            showError(message)
        }
    }
}

class CancelOrderCoroutine(
    private val presenter: CyroNorServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores scope and just runs the extension.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.cancelOrderCoroutine()
}
