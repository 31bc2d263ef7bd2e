/*
 * Uploads every attached file in parallel with upload disabled, reports only the first failure,
 * then marks data ready and tries to finish.
 */
package app.currencylist

import either.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter

suspend fun EditExpensePresenter.uploadAttachments(tripExpenseId: Long) {
    viewState.setUploadEnabled(false)

    // coroutineScope returns only after every async child has completed.
    coroutineScope {
        attachedFiles.mapIndexed { index, file ->
            async {
                uploadAttachmentStep(index, tripExpenseId, file)
            }
        }
    }.awaitAll().firstNotNullOfOrNull { (it as? Either.Left)?.error }?.let(::showDownloadError)

    // This is set even when an upload failed.
    dataReady = true
    finishIfReady()
}
