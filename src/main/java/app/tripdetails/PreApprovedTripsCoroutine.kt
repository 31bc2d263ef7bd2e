/*
 * Requests pre-approved trips for the trip's date, price, passengers and company, records whether
 * any exist, then hides progress and passes the list to the view's pre-approval fields.
 */
package app.tripdetails

import either.Either
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter
import usecase.allevo.PreApprovedTripsRequest

internal suspend fun CyroNorCheckoutPresenter.loadPreApprovedTrips() {
    // The range starts and ends on tripParams.date, which limits the request to that one date.
    val from = tripParams.date
    val to = tripParams.date
    val startPrice = tripParams.price
    val passengerIds = tripParams.passengers.map { it.passengerId }
    val companyId = tripParams.companyId ?: 0L
    val request = PreApprovedTripsRequest(from, to, startPrice, passengerIds, companyId)

    when (val resp = getTripPreapprovalListUseCase.value(request)) {
        is Either.Left -> showError(errorReporter.awaitErrorMessage(resp.error, "getTripPreapprovalListUseCase"))
        is Either.Right -> {
            hasPreApprovedTrips = !resp.value.isEmpty()

            viewState.hideProgress()
            viewState.showPreapprovalFields(resp.value)
        }
    }
}
