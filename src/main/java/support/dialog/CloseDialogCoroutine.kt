/*
 * Passes null to the presenter's read-update use case, the counterpart of the open coroutine,
 * wrapped as a suspend function taking a scope.
 */
package support.dialog

import ru.cybenia.app.presentation.support.detail.DialogPresenter

internal suspend fun DialogPresenter.closeDialogCoroutine() {
    updateReadUseCase.value(null)
}

class CloseDialogCoroutine(private val presenter: DialogPresenter) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.closeDialogCoroutine()
}
