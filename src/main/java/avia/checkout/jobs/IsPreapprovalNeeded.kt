/*
 * Decides whether checkout runs in blocked mode. It requests preapproval data for the filtered
 * passengers and stores the answer in isBlockedMode. It then launches, in presenterScope, either
 * the preapproved-trips load or the trip-defaults and analytics loads. A failure is shown as a
 * booking error, and no follow-up load starts.
 */
package avia.checkout.jobs

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import either.Either
import usecase.allevo.PreapprovalDataUseCase

internal suspend fun AviaVariantCheckoutPresenter.isPreapprovalNeeded() {
    viewState.showProgress(lowerThird = false)
    // With no passengers list, an empty id list is requested.
    val response = getPreapprovalDataUseCase(
        PreapprovalDataUseCase.PreapprovalDataRequest(
            filtering.passengers?.map { it.passengerId } ?: emptyList()
        )
    )
    // Failures are turned into a message before they are shown
    val result = when (response) {
        is Either.Left -> Either.Left(getErrorHandler().awaitErrorMessage(response.error, "getPreapprovalDataUseCase"))
        is Either.Right -> response
    }
    when (result) {
        is Either.Left -> {
            showBookingError(errorMessage = result.error as String)
        }
        is Either.Right -> {
            isBlockedMode = result.value.isPreApprovalNeeded

            if (result.value.isPreApprovalNeeded) {
                presenterScope.launch { getPreApprovedTrips() }
            } else {
                viewState.enableTripFields()
                presenterScope.launch { loadTripDefaults() }
                // A missing company id is sent as 0.
                val id = filtering.companyId ?: 0L
                presenterScope.launch { loadAnalytics(companyId = id) }
            }
        }
    }
}
