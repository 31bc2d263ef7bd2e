package app.currencylist

import either.Either
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter

/**
 * Loads the files of [expense] and opens the edit dialog with their count,
 * falling back to a count of 1 when loading fails.
 */
class FileCountContinuation(
    private val presenter: ExpenseReportPresenter,
    private val expense: TripExpense
) {
    suspend fun invoke() {
        val useCase = presenter.tripByIdUseCase.value
        val id = expense.id
        val result = useCase.invoke(id)
        if (result is Either.Left) {
            // A failed load still opens the dialog, using a count of 1.
            presenter.viewState.openEditExpenseDialog(1, expense)
        }
        if (result is Either.Right) {
            // The count is the size of the loaded list.
            presenter.viewState.openEditExpenseDialog((result.value as List<*>).size, expense)
        }
    }
}
