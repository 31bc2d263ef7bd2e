/*
 * Loads the trip's file list from fileStorage by tripId and turns any failure into a user message
 * through errorHandler. On success it re-enables upload, hides progress and shows the files, then
 * starts fetching their images as a new loadJob in presenterScope.
 */
package app.presentation.commands

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter

internal suspend fun TripFilesPresenter.loadFileListCoroutine() {
    // Upload is turned off while the list loads; only the success branch turns it back on.
    viewState.enableUpload(false)
    viewState.showProgress()
    val files: Either<Throwable, List<TripFile>> = when (val response = fileStorage.value(tripId)) {
        is Either.Left -> Either.Left(response.error)
        is Either.Right -> Either.Right(response.value.files)
    }
    // Failures are turned into a message for the user.
    val result: Either<String, List<TripFile>> = when (files) {
        is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(files.value, "getTripDetailsUseCase"))
        is Either.Right -> Either.Right(files.value)
    }
    when (result) {
        is Either.Left -> showError(result.value)
        is Either.Right -> {
            viewState.enableUpload(true)
            viewState.hideProgress()
            viewState.populateFiles(result.value)
            // Runs before loadJob is reassigned, so it acts on the earlier image job rather than
            // the one launched next.
            cancelLoading()
            // The launched coroutine's own scope is passed on, so the image fetches run as
            // children of loadJob.
            loadJob = presenterScope.launch { result.value.loadImagesCoroutine(this@loadFileListCoroutine, this) }
        }
    }
}

/** The file list load as a coroutine body (TripFilesPresenter launches it). */
class LoadFileListCoroutine(private val presenter: TripFilesPresenter) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.loadFileListCoroutine()
}
