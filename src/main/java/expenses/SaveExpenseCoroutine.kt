package expenses

import app.currencylist.saveTripExpense
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter
import kotlin.coroutines.Continuation

/** Saves the edited expense with its attachments (the save button of the expense sheet). */
class SaveExpenseCoroutine(private val presenter: EditExpensePresenter, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.saveTripExpense()
}
