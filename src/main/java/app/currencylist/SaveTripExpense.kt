/*
 * Saves the expense, and on success launches file deletion and attachment upload as separate
 * coroutines. Each launch first clears its ready flag, and uploadAttachments sets dataReady back
 * and calls finishIfReady itself.
 */
package app.currencylist

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter
import app.trip.TripExpenseUseCase
import either.mapLeft
import either.mapRight
import ru.cybenia.app.domain.model.variant.ExpenseRespondParams

suspend fun EditExpensePresenter.saveTripExpense() {
    viewState.showProgress()

    // expenseValue!! throws when it is null. A missing tripExpense sends id 0L.
    expenseUseCase.value.invoke(
        TripExpenseUseCase.Params(
            getTripId(),
            userId,
            TripExpense.TalleTraType.EXPENSES,
            expenseValue!!,
            tripExpense?.id ?: 0L,
            amount?.toFloat() ?: 0f,
            expenseDate,
            null,
            currency,
            docType?.code,
            exchangeRate?.toFloat(), null, "", 0L, null, null, null, 0
        )
    ).mapLeft {
        // On failure only the error is shown and no file work starts.
        showDownloadError(getErrorHandler().awaitErrorMessage(it as Throwable, "setTripExpenseUseCase"))
    }.mapRight { result ->
        val expense = result as ExpenseRespondParams
        // viewReady is cleared before the launch, so it is false when finishIfReady runs below.
        if (removedFiles.isNotEmpty()) {
            viewReady = false

            presenterScope.launch {
                deleteTripExpenseFiles()
            }
        }

        if (attachedFiles.isNotEmpty()) {
            dataReady = false
            // Attachments whose file name matches an existing file of this expense are dropped.
            // Iterating over a copy allows removal from attachedFiles during the loop.
            tripExpense?.also { expense ->
                ArrayList(attachedFiles).forEach { attached ->
                    expense.files.forEach { existed ->
                        if (existed.fileName == attached.fileName) {
                            attachedFiles.remove(attached)
                        }
                    }
                }
            }

            presenterScope.launch {
                // Uses the id from the save response, which also covers a newly created expense.
                uploadAttachments(expense.tripExpenseId)
            }
        }

        // Runs right after the launches, while they may still be pending.
        finishIfReady()
    }
}
