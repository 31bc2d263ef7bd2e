/*
 * Checks whether the selected passengers need trip pre-approval and branches the checkout setup on
 * the answer. If approval is needed, only the pre-approved trip list is loaded. Otherwise the trip
 * fields are enabled, and trip defaults and company analytics load in separate presenter-scope
 * coroutines.
 */
package transfer.checkout.tasks

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import usecase.allevo.PreapprovalDataUseCase
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

internal suspend fun TransferVariantCheckoutPresenter.PreapprovalChecker() {
        viewState.showProgress()
        val passengerIds = searchFilter.passengers.map { it.passengerId }
        val req = PreapprovalDataUseCase.PreapprovalDataRequest(passengerIds)
        when (val result = getPreapprovalDataUseCase(req)) {
            is Either.Left -> showError(loggerService.awaitErrorMessage(result.error, "getPreapprovalDataUseCase"))
            is Either.Right -> {
                // isLoading mirrors isPreApprovalNeeded.
                isLoading = result.value.isPreApprovalNeeded
                if (result.value.isPreApprovalNeeded) {
                    // The loader is launched rather than awaited, so this function returns before
                    // it finishes, and the two loaders in the other branch run in no fixed order.
                    presenterScope.launch { PreApprovedTripsLoader() }
                } else {
                    viewState.enableTripFields()
                    presenterScope.launch { TripDefaultsLoader() }
                    val companyId = searchFilter.companyId ?: 0L
                    presenterScope.launch { AnalyticsLoader(companyId) }
                }
            }
        }
    }

/**
 * The extension compiles to a static method with the same JVM signature, so this
 * explicit-presenter form needs its own JVM name.
 */
@JvmName("preapprovalCheckerOf")
internal suspend fun PreapprovalChecker(presenter: TransferVariantCheckoutPresenter) = presenter.PreapprovalChecker()
