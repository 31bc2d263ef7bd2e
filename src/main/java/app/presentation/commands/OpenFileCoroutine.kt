/*
 * Fetches one trip file by id from the service with source TRIP, converts it to FileData and asks
 * the view to open it. A failure becomes a user message through errorHandler and goes to
 * showError. Unlike the list load, no progress indicator is shown here.
 */
package app.presentation.commands

import app.file.FileLoadUseCase
import either.Either
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.FileSource
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter

private suspend fun TripFilesPresenter.openFileCoroutine(file: TripFile) {
    // Failures are turned into a message for the user.
    val result: Either<String, FileData> = when (val response = service.value(FileLoadUseCase.FileLoadParams(file.id, FileSource.TRIP)) as Either<Throwable, TripExpenseFile>) {
        is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(response.value, "getFileUseCase"))
        is Either.Right -> Either.Right(FileData.fromTripExpenseFile(response.value))
    }
    // viewState is read after the suspending fetch, so the view current at that moment gets the
    // result.
    val view = viewState
    when (result) {
        is Either.Left -> showError(result.value)
        is Either.Right -> view.openFile(result.value)
    }
}

/** Loads a trip file and opens it (a tap on its row). */
class OpenFileCoroutine(private val presenter: TripFilesPresenter, private val file: TripFile) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.openFileCoroutine(file)
}
