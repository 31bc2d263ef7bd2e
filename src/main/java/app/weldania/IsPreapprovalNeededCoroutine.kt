/*
 * Chooses the checkout path by asking whether the filter's passengers need pre-approval. Progress
 * is shown first, and a failure becomes a booking error. isInitialized is set to the answer. If
 * pre-approval is needed, getPreApprovedTrips is launched and the empty state shown; otherwise
 * checkout data and company analytics are loaded in two separate coroutines.
 */
package app.weldania

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import usecase.allevo.PreapprovalDataUseCase
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter

suspend fun isPreapprovalNeeded(presenter: TorraVanCheckoutPresenter) {
    presenter.viewState.showProgress()
    val passengers = presenter.ticketFilter.passengers
    // A null passenger list sends an empty ID list.
    val passengerIds =
        passengers
            ?.run {
                val nonNullIds = ArrayList<Long>()
                forEach {
                    nonNullIds.add(it.passengerId)
                }
                nonNullIds
            }
            ?: emptyList()
    val result = presenter.getPreapprovalDataUseCase(PreapprovalDataUseCase.PreapprovalDataRequest(passengerIds))
    if (result is Either.Left) {
        val errorMessage = presenter.getErrorMessageUseCase.await(result.error, "getPreapprovalDataUseCase")
        presenter.showBookingError(errorMessage)
        return
    }
    if (result is Either.Right) {
        val data = result.value
        presenter.isInitialized = data.isPreApprovalNeeded
        if (data.isPreApprovalNeeded) {
            // These launches do not block, so this function returns without waiting for any of the
            // launched work, and the two loads below may finish in either order.
            presenter.presenterScope.launch {
                getPreApprovedTrips(presenter)
            }
            presenter.viewState.showEmpty()
        } else {
            presenter.viewState.showNoConnection()
            presenter.presenterScope.launch {
                presenter.loadCheckoutData()
            }
            // A missing company is passed to loadAnalytics as 0.
            val companyId = presenter.ticketFilter.companyId ?: 0L
            presenter.presenterScope.launch {
                loadAnalytics(presenter, companyId)
            }
        }
    }
}
