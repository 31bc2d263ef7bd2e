/*
 * Fetches pre-approved trips that match the search dates, the variant's rouble price, the
 * passengers and the company. It then shows them as preapproval fields.
 */
package transfer.checkout.tasks

import either.Either
import usecase.allevo.GetPreApprovedTripsUseCase
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

internal suspend fun TransferVariantCheckoutPresenter.PreApprovedTripsLoader() {
        val tripStartDate = searchFilter.startInfo.date?.toLocalDate()
        val tripFinishDate = searchFilter.finishInfo.date?.toLocalDate()
        // This throws if transferVariant or its priceRub is null, so it may run only after a
        // priced variant is set.
        val tripPrice = transferVariant?.priceRub!!
        val passengerIds = searchFilter.passengers.map { it.passengerId }
        // A missing companyId is sent as 0L.
        val req = GetPreApprovedTripsUseCase.PreApprovedTripsRequest(tripStartDate, tripFinishDate, tripPrice, passengerIds, searchFilter.companyId ?: 0L)
        when (val result = getTripPreapprovalListUseCase(req)) {
            is Either.Left -> showError(loggerService.awaitErrorMessage(result.error, "getTripPreapprovalListUseCase"))
            is Either.Right -> {
                // isSubmitting is true only when at least one pre-approved trip comes back, so an
                // empty list leaves it false.
                isSubmitting = result.value.isNotEmpty()
                viewState.hideProgress()
                viewState.showPreapprovalFields(result.value)
            }
        }
    }
