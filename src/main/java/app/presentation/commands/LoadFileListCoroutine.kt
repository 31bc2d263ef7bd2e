package app.presentation.commands

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter

internal suspend fun TripFilesPresenter.loadFileListCoroutine() {
    // Upload stays disabled until the list loads, and a failure does not re-enable it here.
    viewState.enableUpload(isEnabled = false)
    viewState.showProgress()
    val files: Either<Throwable, List<TripFile>> = when (val response = fileStorage.value(tripId)) {
        is Either.Left -> response
        is Either.Right -> Either.Right(response.value.files)
    }
    // Failures are turned into a message for the user.
    val result: Either<String, List<TripFile>> = when (files) {
        is Either.Left -> Either.Left(errorHandler.getMessage(files.value, "getTripDetailsUseCase"))
        is Either.Right -> files
    }
    when (result) {
        is Either.Left -> showError(result.value)
        is Either.Right -> {
            viewState.enableUpload(isEnabled = true)
            viewState.hideProgress()
            viewState.showFiles(result.value)
            // Runs before loadJob is overwritten, while the earlier job is still referenced.
            cancelLoading()
            // Images load in the background after the list is shown, so the list never waits for
            // them.
            loadJob = presenterScope.launch { result.value.loadImagesCoroutine(this@loadFileListCoroutine, this) }
        }
    }
}
