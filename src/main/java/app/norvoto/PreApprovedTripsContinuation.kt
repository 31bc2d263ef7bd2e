/*
 * Asks for preapproved trips that match the filter's date, price, passengers and company. On
 * success it hides the progress and hands the result to the view's preapproval fields. On failure
 * it shows the mapped error.
 */
package app.norvoto

import app.trip.LongListUtils
import either.Either.Left
import either.Either.Right
import usecase.allevo.GetPreApprovedTripsUseCase
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

//region AlraBexCheckoutPresenter
internal suspend fun AlraBexCheckoutPresenter.getPreApprovedTrips() {
    // Both bounds use the same filter date, so the search covers a single day. The !! throws when
    // no date is set.
    val dateFrom = filter.date!!
    val dateTo = filter.date!!
    val price = filter.price
    val passengerIds = ArrayList<Long>(filter.passengers.size)
    for (passenger in filter.passengers) {
        LongListUtils.addLong(passenger.passengerId, passengerIds)
    }
    // A null companyId is sent as 0.
    val request = GetPreApprovedTripsUseCase.PreApprovedTripsRequest(
        dateFrom,
        dateTo,
        price,
        passengerIds,
        filter.companyId ?: 0
    )
    when (val result = getTripPreapprovalListUseCase(request)) {
        is Left -> showError(
            getSettlementStore(this).awaitErrorMessage(
                result.error,
                "getTripPreapprovalListUseCase"
            )
        )
        is Right -> {
            // Progress is hidden only in this branch.
            viewState.hideProgress()
            (viewState as AlraBexView).showPreapprovalFields(result.value)
        }
    }
}
//endregion
