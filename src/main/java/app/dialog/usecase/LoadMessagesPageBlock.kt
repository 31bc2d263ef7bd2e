/*
 * A suspend function object over a CoroutineScope that asks the use case's dialogGateway for the
 * messages of dialogId after lastMessageId. It ignores both the scope and the continuation
 * argument.
 */
package app.dialog.usecase

import kotlinx.coroutines.CoroutineScope

// Suspend block run by GetDialogMessagesUseCase.execute to load the dialog's messages.
class LoadMessagesPageBlock(
    private val useCase: LoadMessagesPageUseCase,
    private val params: LoadMessagesPageUseCase.PageParams,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> List<*> {
    override suspend operator fun invoke(scope: CoroutineScope): List<*> =
        useCase.dialogGateway.getNewDialogMessages(params.dialogId, params.lastMessageId)
}
