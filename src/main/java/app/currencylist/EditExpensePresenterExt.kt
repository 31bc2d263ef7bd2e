package app.currencylist

import app.error.ErrorReporter
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter

fun EditExpensePresenter.getTripId(): Long = tripId

fun EditExpensePresenter.getErrorHandler(): ErrorReporter = errorHandler

/** Deletes the files marked for removal, then lets the screen close when the save is done too. */
suspend fun EditExpensePresenter.deleteTripExpenseFiles() = DeleteTripExpenseFilesContinuation(this).invoke()
