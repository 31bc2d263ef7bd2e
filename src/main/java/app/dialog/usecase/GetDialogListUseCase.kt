/*
 * Loads one page of support dialogs through SupportApi, passing page, query and the
 * only-my-dialogs flag from DialogListParams unchanged, and hands the IO dispatcher to
 * UseCaseWithParams. The returned list is re-sorted by waiting value before it reaches the caller.
 */
package app.dialog.usecase

import ru.cybenia.app.domain.model.params.DialogListParams
import ru.cybenia.app.domain.model.support.Dialog
import app.domain.SupportApi
import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams

class GetDialogListUseCase(
    private val dialogGateway: SupportApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<DialogListParams, List<Dialog>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: DialogListParams): List<Dialog> {

        // sortedWith is a stable sort, so dialogs with equal waiting keep the order getDialogs
        // returned them in.
        return dialogGateway.getDialogs(
            params.page,
            params.query,
            params.onlyMyDialogs
        ).sortedWith(DialogWaitingComparator())
    }

    // Orders dialogs by their waiting value, highest first.
    private class DialogWaitingComparator : Comparator<Dialog> {
        override fun compare(dialog1: Dialog, dialog2: Dialog) = compareValues(dialog2.waiting, dialog1.waiting)
    }
}
