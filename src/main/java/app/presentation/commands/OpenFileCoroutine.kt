package app.presentation.commands

import either.Either
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter

/**
 * Loads the trip file's data and opens it, or shows the message from errorHandler on failure.
 */
private suspend fun TripFilesPresenter.openFileCoroutine(file: TripFile) {
    // Failures are turned into a message for the user.
    val result: Either<String, FileData> = when (val response = fileUseCase.value(file.id to FileSource.TRIP)) {
        is Either.Left -> Either.Left(errorHandler.getMessage(response.value, "getFileUseCase"))
        is Either.Right -> response
    }
    val view = viewState
    when (result) {
        is Either.Left -> showError(result.value)
        is Either.Right -> view.openFile(result.value)
    }
}
