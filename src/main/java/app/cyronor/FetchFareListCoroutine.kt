/*
 * Loads fares for the presenter's startTime to endTime window and fills the view with them. On
 * failure it sends an alert with the reported message and closes the dialog instead. The two
 * private getters read existing lazy fields as the error reporter and the message sender.
 */
package app.cyronor

import either.Either
import ru.cybenia.app.presentation.service.cyronor.CyroNorFaresPresenter

suspend fun CyroNorFaresPresenter.fetchFareListCoroutine() {
    val result = serviceLazy.value.invoke(startTime to endTime)
    when (result) {
        is Either.Right -> viewState.populateFare(result.value)
        is Either.Left -> {
            val message = errorReporterLazy.value.awaitErrorMessage(result.error, "getCyroNorFaresUseCase")
            messageSenderLazy.value.alert(message)
            viewState.closeDialog()
        }
    }
}

@Suppress("UNCHECKED_CAST")
private val CyroNorFaresPresenter.errorReporterLazy get() = languageListUseCaseLazy as Lazy<app.error.ErrorReporter>

@Suppress("UNCHECKED_CAST")
private val CyroNorFaresPresenter.messageSenderLazy get() = apiLazy as Lazy<message.SystemMessageSender>

class FetchFareListCoroutine(
    private val presenter: CyroNorFaresPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.fetchFareListCoroutine()
}
