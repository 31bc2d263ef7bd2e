/*
 * Fetches, one at a time, each image file that is not yet in the presenter's tripFileCache, and
 * caches it as a TripFile.
 */
package app.presentation.commands

import app.file.FileLoadUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter

internal suspend fun List<TripFile>.loadImagesCoroutine(presenter: TripFilesPresenter, scope: CoroutineScope) {
    this.filter { it.isImage && (presenter.tripFileCache.get(it.id) == null) }.forEach {
        // Calling await right after async makes each fetch finish before the next starts; a failed
        // fetch or a null conversion skips that file, and the photo progress bar is not hidden for
        // it.
        val file = scope.async {
            presenter.service.value(
                    FileLoadUseCase.FileLoadParams(it.id, FileSource.TRIP)
            ).rightOrNull as ru.cybenia.app.domain.model.TripExpenseFile?
        }.await() ?: return@forEach
        mapOf(it.id to (TripFile.fromTripExpenseFile(file) ?: return@forEach)).forEach {
            presenter.tripFileCache.put(it.key, it.value)
        }
        presenter.viewState.hidePhotoProgressBar()
    }
}
