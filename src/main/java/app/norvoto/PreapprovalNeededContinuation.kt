/*
 * Fetches preapproval data for the filter's passengers and branches on whether preapproval is
 * needed. If it is needed, the preapproved trips are loaded. If not, the trip fields are enabled,
 * and defaults and analytics are loaded. Each follow-up runs in its own presenter coroutine, so
 * this function returns before they finish.
 */
package app.norvoto

import either.Either.Left
import either.Either.Right
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter
import usecase.allevo.PreapprovalDataUseCase
import app.trip.LongListUtils

//region AlraBexCheckoutPresenter
private suspend fun AlraBexCheckoutPresenter.isPreapprovalNeeded() {
    // getPreApprovedTrips hides this progress when its request succeeds.
    viewState.showProgress()
    val passengerIds = ArrayList<Long>(filter.passengers.size)
    for (passenger in filter.passengers) {
        LongListUtils.addLong(passenger.passengerId, passengerIds)
    }
    // The request carries only passenger ids, collected in passenger order.
    val request = PreapprovalDataUseCase.PreapprovalDataRequest(passengerIds)
    when (val result = getPreapprovalDataUseCase(request)) {
        is Left -> {
            showError(
                getSettlementStore(this).awaitErrorMessage(
                    result.error,
                    "getPreapprovalDataUseCase"
                )
            )
        }
        is Right -> {
            if (result.value.isPreApprovalNeeded) {
                presenterScope.launch { getPreApprovedTrips() }
            } else {
                viewState.enableTripFields()
                // The defaults and analytics loads are separate launches, so their order of
                // completion is not fixed.
                presenterScope.launch { loadTripDefaults() }
                // A null companyId becomes 0L before it is passed to loadAnalytics.
                val companyId = filter.companyId ?: 0L
                presenterScope.launch { loadAnalytics(companyId) }
            }
        }
    }
}
//endregion
