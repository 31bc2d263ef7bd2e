package expenses

import app.currencylist.SetTripExpenseContinuation
import app.trip.TripExpenseUseCase
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditPrepaymentPresenter
import kotlin.coroutines.Continuation

/** Saves the prepayment described by params (the save button of the prepayment sheet). */
class SavePrepaymentCoroutine(
    private val presenter: EditPrepaymentPresenter,
    private val params: TripExpenseUseCase.Params,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetTripExpenseContinuation(presenter, params).invoke()
}
