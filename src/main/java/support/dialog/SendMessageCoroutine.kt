/*
 * Sends a chat message while showing a progress indicator, then refreshes the dialog. The progress
 * is hidden on both outcomes; a failure shows an error message, and a success reloads messages.
 */
package support.dialog

import either.Either.Left
import either.Either.Right
import app.dialog.usecase.SendMessageUseCase
import app.module.SearchParam
import ru.cybenia.app.presentation.support.detail.DialogPresenter

/**
 * Отправляет сообщение в диалог
 *
 * @param params параметры для отправки сообщения
 */
internal suspend fun DialogPresenter.sendMessageCoroutine(params: SendMessageUseCase.SendMessageParams) {
    // Показываем прогресс отправки сообщения
    viewState.showSendMessageProgress()

    // Отправляем сообщение
    when (val response = sendFileUseCase.value(params)) {
        is Left -> errorHandler.awaitErrorMessage(response.left, "sendMessageUseCase").also {
            viewState.hideSendMessageProgress()
            showError(it, false)
        }

        is Right -> {
            viewState.hideSendMessageProgress()

            // A dialogId of 0 means no dialog exists yet: the id from the response is stored
            // before loadDialog and the reload run.
            if (dialogId == 0L) {
                eventBus.post(SearchParam.NoArgsParam26())
                dialogId = response.right.dialogId
                loadDialog()
            }

            // Posted on every success, so a first message into a new dialog posts it twice, once
            // before and once after its id is set.
            eventBus.post(SearchParam.NoArgsParam26())
            reloadMessages()
        }
    }.exhaustive
}

/** Sends a message of the support chat. */
class SendMessageCoroutine(
    private val presenter: DialogPresenter,
    private val params: SendMessageUseCase.SendMessageParams,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.sendMessageCoroutine(params)
}
