/*
 * Loads the trip's expenses for the presenter and shows progress before the call. On success it
 * fills the view and sets the download and finish-report buttons from the current passenger and
 * the acceptation state. On failure it turns the error into a message and shows it.
 */
package app.currencylist

import either.Either.Left
import either.Either.Right
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter

class TripExpenseDetailsLoader(
    private val presenter: ExpenseReportPresenter,
    private val acceptationState: AcceptationState
) {

    suspend fun load() {
        presenter.viewState.showProgress()

        val result = presenter
            .tripFetchUseCase
            .value(presenter.tripId)

        when (result) {
            is Left -> {
                val message = presenter.errorHandler.awaitErrorMessage(
                    result.error,
                    "getTripDetailUseCase"
                )
                presenter.showError(message)
            }
            is Right -> {
                val data = result.value

                val currentPassenger = presenter.currentPassenger
                // Stored on the presenter before the view calls below. It is true only when some
                // loaded expense belongs to the current passenger, so no passenger or an empty
                // list gives false.
                presenter.isReadyToApprove = data.any {
                    currentPassenger != null && it.userId == currentPassenger.passengerId
                }

                // Download is enabled only with a ready passenger and an ACCEPTED or NOT_REQUIRED
                // state. Any other state keeps it disabled.
                val downloadButtonEnabled = acceptationState == AcceptationState.ACCEPTED
                        || acceptationState == AcceptationState.NOT_REQUIRED
                presenter.viewState.populateExpenses(data)
                presenter.viewState.enableDownloadButton(
                    presenter.isReadyToApprove && downloadButtonEnabled
                )

                val approvalDetails = currentPassenger?.approvalDetails
                // Missing approval details hide the button. Otherwise it shows only with no
                // approval yet, not ready to send, and a ready passenger.
                presenter.viewState.showFinishExpenseReportButton(
                    approvalDetails != null && !approvalDetails.hasApproval
                            && presenter.isReadyToApprove && !approvalDetails.isReadyToSend
                )
            }
        }
    }
}
