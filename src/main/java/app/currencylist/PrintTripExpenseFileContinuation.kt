/*
 * Requests the current passenger's trip file in the chosen ExportFormat through tripFileUseCase
 * after showing progress. On success it hands the result to openPdf with fileName; on failure it
 * passes an error message to showError.
 */
package app.currencylist

import app.trip.ExportFormat
import app.trip.TripFileUseCase
import either.Either
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter

internal class PrintTripExpenseFileContinuation(
    private val presenter: ExpenseReportPresenter,
    private val sharingMode: ExportFormat,
    private val fileName: String,
) {
    suspend operator fun invoke() {
        presenter.viewState.showProgress()
        // currentPassenger must be set before invoke; if it is null, this line throws
        // NullPointerException.
        val params = TripFileUseCase.Params(presenter.currentPassenger!!.passengerId, presenter.tripId, sharingMode)
        when (val result = presenter.tripFileUseCase(params)) {
            is Either.Left -> presenter.showError(
                presenter.errorHandler.awaitErrorMessage(result.error, "getTripExpenseFileUseCase"))

            is Either.Right -> presenter.openPdf(result.value, fileName, sharingMode)
        }
    }
}
