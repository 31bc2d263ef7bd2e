package expensereport

import app.currencylist.FileCountContinuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter
import kotlin.coroutines.Continuation

/** Counts the expense's files, then opens the edit sheet (the report's "add expense" action). */
class FileCountLoader(
    private val presenter: ExpenseReportPresenter,
    private val expense: TripExpense,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FileCountContinuation(presenter, expense).invoke()
}
