package app.presentation.commands

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter

private suspend fun TripFilesPresenter.deleteTripFileCoroutine(fileId: Long) {
    viewState.showProgress()
    // Failures are turned into a message for the user.
    val result: Either<String, Unit> = when (val response = tripDataSource.value(fileId)) {
        is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(response.value, "deleteTripFileUseCase"))
        is Either.Right -> Either.Right(Unit)
    }
    // On success the list reloads in a new coroutine, so this call returns without waiting for it.
    when (result) {
        is Either.Left -> showError(result.value)
        is Either.Right -> presenterScope.launch { loadFileListCoroutine() }
    }
}

/** Deletes a trip file, then reloads the list (the row's delete button). */
class DeleteTripFileCoroutine(private val presenter: TripFilesPresenter, private val fileId: Long) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.deleteTripFileCoroutine(fileId)
}
