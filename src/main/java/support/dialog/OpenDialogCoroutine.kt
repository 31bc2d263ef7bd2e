/*
 * Passes the presenter's current dialog id to the read-update use case, the counterpart of the
 * close coroutine that passes null.
 */
package support.dialog

import ru.cybenia.app.presentation.support.detail.DialogPresenter

internal suspend fun DialogPresenter.openDialogCoroutine() {
    updateReadUseCase.value(dialogId)
}

class OpenDialogCoroutine(private val presenter: DialogPresenter) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.openDialogCoroutine()
}
