package support.dialog

import ru.cybenia.app.presentation.support.detail.DialogPresenter

internal suspend fun DialogPresenter.openDialogCoroutine() {
    // Passes the current dialogId, where closeDialogCoroutine passes null to the same use case.
    updateReadUseCase.value(dialogId)
}
