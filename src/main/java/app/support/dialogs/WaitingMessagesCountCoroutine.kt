/*
 * Loads the number of waiting messages once, then either passes it to the view or alerts the error
 * text.
 */
package app.support.dialogs

import app.error.ErrorReporter
import app.dialog.usecase.WaitingMessagesUseCase
import either.Either
import message.SystemMessageSender
import ru.cybenia.app.presentation.support.SupportDialogsContainerPresenter

class WaitingMessagesCountCoroutine(
    private val presenter: SupportDialogsContainerPresenter
) {

    suspend operator fun invoke() {
        val useCase = presenter.countWaitingMessagesUseCase
        val viewState = presenter.viewState

        // No progress indicator is shown, and on failure the view's count is left as it was. The
        // label passed to awaitErrorMessage names the failing use case.
        when (val result = useCase()) {
            is Either.Left -> {
                val errorHandler = presenter.errorHandler
                val errorText = errorHandler.awaitErrorMessage(result.error, "getCountWaitingMessagesUseCase")
                val sender = presenter.messageDisplay
                sender.alert(errorText)
            }

            is Either.Right -> {
                viewState.populateCount(result.value)
            }
        }
    }
}
