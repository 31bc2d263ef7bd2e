package app.dialog.usecase

import kotlinx.coroutines.CoroutineScope

// Suspend block run by GetDialogMessagesUseCase.execute to load the dialog's messages.
private class DialogMessagesFetchLambda(
    private val useCase: GetDialogMessagesUseCase,
    private val params: GetDialogMessagesUseCase.PageParams
) : suspend (CoroutineScope) -> List<*> {
    /**
     * The scope argument is unused; dialogId and lastMessageId are passed to the gateway
     * unchanged.
     */
    override suspend operator fun invoke(scope: CoroutineScope): List<*> =
        useCase.dialogGateway.getNewDialogMessages(params.dialogId, params.lastMessageId)
}
