/*
 * Runs the presenter's expenseListUseCase for the current trip expense and reports a Left through
 * showDownloadError; any other result calls finishIfReady.
 */
package app.currencylist

import either.Either
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter

internal class DeleteTripExpenseContinuation(
    private val presenter: EditExpensePresenter
) {
    suspend operator fun invoke() {
        // With no tripExpense loaded, id 0 is still passed to the call.
        when (val result = presenter.expenseListUseCase(presenter.tripExpense?.id ?: 0)) {
            is Either.Left -> presenter.showDownloadError(
                presenter.errorHandler.awaitErrorMessage(result.error, "deleteTripExpenseUseCase"))

            else -> presenter.finishIfReady()
        }
    }
}
