/*
 * Asks whether the trip's passengers need pre-approval, stores the answer in preApprovalNeeded and
 * branches: if it is needed, pre-approved trips are loaded; otherwise trip fields are enabled and
 * trip defaults and analytics load concurrently.
 */
package app.tripdetails

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter
import usecase.allevo.PreapprovalDataRequest

internal suspend fun CyroNorCheckoutPresenter.checkPreApprovalNeeded() {
    val passengerIds = tripParams.passengers.map { it.passengerId }
    val request = PreapprovalDataRequest(passengerIds)
    val resp = getPreapprovalDataUseCase.value(request)
    when (resp) {
        is Either.Left -> showError(errorReporter.awaitErrorMessage(resp.error, "getPreapprovalDataUseCase"))
        is Either.Right -> {
            preApprovalNeeded = resp.value.isPreApprovalNeeded
            if (resp.value.isPreApprovalNeeded) {
                presenterScope.launch { loadPreApprovedTrips() }
            } else {
                viewState.enableTripFields()
                presenterScope.launch { loadTripDefaultsCoroutine() }

                // Analytics (only if pre-approval isn't needed)
                val companyId = tripParams.companyId ?: 0L
                // Each branch launches its loads in presenterScope, so this function returns
                // before they finish; a missing companyId is passed as 0.
                presenterScope.launch { loadAnalytics(companyId) }
            }
        }
    }
}
