package app.presentation.commands

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter

private suspend fun TripFilesPresenter.deleteTripFileCoroutine(fileId: Long) {
    viewState.showProgress()
    // Failures are turned into a message for the user.
    val result: Either<String, Unit> = when (val response = tripDataSource.value(fileId)) {
        is Either.Left -> Either.Left(errorHandler.getMessage(response.value, "deleteTripFileUseCase"))
        is Either.Right -> response
    }
    // On success the list reloads in a new coroutine, so this call returns without waiting for it.
    when (result) {
        is Either.Left -> showError(result.value)
        is Either.Right -> presenterScope.launch { loadFileListCoroutine() }
    }
}
