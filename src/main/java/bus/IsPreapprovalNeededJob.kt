/*
 * Asks whether the passengers' booking needs pre-approval and branches on the answer. When it
 * does, the pre-approved trips are loaded. Otherwise the trip fields are enabled, the checkout
 * continues without pre-approval and the company analytics are loaded. The progress shown here is
 * hidden by getPreApprovedTrips or loadAnalytics when they succeed.
 */
package bus

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter
import usecase.allevo.PreapprovalDataUseCase

internal suspend fun BusVariantCheckoutPresenter.isPreapprovalNeeded() {
    viewState.showProgress()
    // An error is turned into a message for the user
    val ret = when (val result = userProfileUseCase.value(
            PreapprovalDataUseCase.PreapprovalDataRequest(
                    filter.passengers.map { it.passengerId }
            )
    )) {
        is Either.Left -> Either.Left(errorHandler.value.awaitErrorMessage(result.value, "getPreapprovalDataUseCase"))
        is Either.Right -> result
    }
    when (ret) {
        is Either.Left -> showBookingError(ret.value)
        is Either.Right -> {
            val data = ret.value
            // isCompanyBooking is set to the same flag before branching.
            isCompanyBooking = data.isPreApprovalNeeded
            if (data.isPreApprovalNeeded) {
                presenterScope.launch {
                    getPreApprovedTrips()
                }
            } else {
                viewState.enableTripFields()
                // Each launch starts its own coroutine in presenterScope and none is awaited. This
                // function returns at once, and the order of continueWithoutPreapproval and
                // loadAnalytics is not fixed by this code.
                presenterScope.launch {
                    continueWithoutPreapproval()
                }
                presenterScope.launch {
                    loadAnalytics(filter.companyId ?: 0)
                }
            }
        }
    }
}

/** The job as the presenter launches it. */
object IsPreapprovalNeededJob {
    suspend operator fun invoke(presenter: BusVariantCheckoutPresenter) = presenter.isPreapprovalNeeded()
}
