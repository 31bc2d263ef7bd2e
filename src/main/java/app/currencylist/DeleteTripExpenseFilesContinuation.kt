/*
 * Deletes each of the presenter's removedFiles concurrently through deleteTripExpenseFileUseCase,
 * turning failures into Left error messages. Once every deletion has finished, it sets viewReady
 * and calls finishIfReady. The per-file results are gathered but not examined here, so a failed
 * deletion does not block finishing.
 */
package app.currencylist

import either.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter

internal class DeleteTripExpenseFilesContinuation(
    private val presenter: EditExpensePresenter
) {
    suspend operator fun invoke() = coroutineScope {
        val jobs = presenter.removedFiles.map {
            async {
                // A failed deletion yields its error message instead of the throwable
                when (val result = presenter.deleteTripExpenseFileUseCase(it.id)) {
                    is Either.Left -> Either.Left(
                        presenter.errorHandler.awaitErrorMessage(result.error, "deleteTripExpenseUseCase"))

                    is Either.Right -> result
                }
            }
        }
        // awaitAll rethrows if any async block throws, and in that case viewReady is never set.
        jobs.awaitAll()
        presenter.viewReady = true
        presenter.finishIfReady()
    }
}
