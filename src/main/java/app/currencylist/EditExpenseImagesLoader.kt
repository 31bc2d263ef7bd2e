/*
 * Loads image contents for an expense at the same time, caches those that arrived, then appends
 * all given files to attachedFiles and shows them.
 */
package app.currencylist

import app.file.FileLoadUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter

suspend fun EditExpensePresenter.loadImages(files: List<TripExpenseFile>) {
    coroutineScope {
        // Only image files are fetched. Non-image files never enter filesMap, so they also get the
        // one-byte placeholder below.
        files.filter { it.isImage }.map {
            async {
                // A Left result becomes null through getRightOrNull, and filterNotNull then drops
                // it.
                expenseFileSource.value.invoke(
                    FileLoadUseCase.FileLoadParams(
                        it.id,
                        FileSource.EXPENSE
                    )
                ).getRightOrNull() as TripExpenseFile?
            }
        }
    }.awaitAll()
        .filterNotNull()
        .associateBy { it.id }
        .also { filesList ->
            filesList.forEach { fileCache.put(it.key, it.value) }
        }.also { filesMap ->
            attachedFiles.addAll(
                files.map { file ->
                    file.copy(
                        // files whose content could not be loaded get a one-byte placeholder
                        content = filesMap[file.id]?.content ?: ByteArray(1)
                    )
                }
            )
            // The view receives the whole attachedFiles list, including entries added before this
            // call.
            viewState.showFiles(attachedFiles)
        }

    // Progress is hidden whether or not any image loaded.
    viewState.hideProgress5()
}
