/*
 * Fetches a dialog file by id and hands it to the view to open, or shows an error message when the
 * fetch fails. The fetch goes through the presenter's sendMessageUseCase with the DIALOG source.
 */
package support.dialog

import either.Either.Left
import either.Either.Right
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.presentation.support.detail.DialogPresenter

internal suspend fun DialogPresenter.openFileCoroutine(id: Long) {
    // Left carries the failure, which is turned into a message; Right carries the file info passed
    // to openFile.
    when (val response = sendMessageUseCase.value(Pair(id, FileSource.DIALOG))) {
        is Left -> errorHandler.awaitErrorMessage(response.left, "getFileUseCase").also {
            showError(it, false)
        }

        is Right -> viewState.openFile(response.right)
    }.exhaustive
}

/** Opens (saves) the file of a tapped chat message. */
class OpenFileCoroutine(
    private val presenter: DialogPresenter,
    private val fileId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.openFileCoroutine(fileId)
}
