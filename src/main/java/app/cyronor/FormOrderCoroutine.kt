/*
 * Runs the form action for the presenter's orderId. It shows form loading and calls the form use
 * case, then passes success to handleOrderResult or shows the message returned by errorReporter.
 */
package app.cyronor

import either.Either
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter

suspend fun CyroNorServicePresenter.formOrderCoroutine() {
    viewState.showFormLoading()

    val result = formOrderUseCaseLazy.value.invoke(orderId)
    when (result) {
        is Either.Right -> handleOrderResult(result.value)
        is Either.Left -> {
            // Awaits the message text before showing it, so showError runs only after the reporter
            // answers.
            val message = errorReporter.awaitErrorMessage(result.error, "formCyroNorOrderUseCase")
            showError(message)
        }
    }
}

class FormOrderCoroutine(
    private val presenter: CyroNorServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.formOrderCoroutine()
}
