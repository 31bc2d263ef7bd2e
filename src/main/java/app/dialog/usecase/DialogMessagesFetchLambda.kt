package app.dialog.usecase

import uf.z_2

// Suspend block run by GetDialogMessagesUseCase.execute to load the dialog's messages.
private class DialogMessagesFetchLambda(
    private val useCase: GetDialogMessagesUseCase,
    private val params: GetDialogMessagesUseCase.PageParams
) : suspend (z_2) -> List<*> {
    /**
     * The scope argument is unused; dialogId and lastMessageId are passed to the gateway
     * unchanged.
     */
    override suspend operator fun invoke(scope: z_2): List<*> =
        useCase.dialogGateway.getNewDialogMessages(params.dialogId, params.lastMessageId)
}
