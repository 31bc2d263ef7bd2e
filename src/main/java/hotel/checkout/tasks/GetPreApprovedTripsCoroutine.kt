/*
 * Requests pre-approved trips for the stay dates, room price, passengers and company. Payment is
 * marked as required when any trip comes back, and the trips are shown in the view.
 */
package hotel.checkout.tasks

import either.Either
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter
import usecase.allevo.GetPreApprovedTripsUseCase

suspend fun HotelVariantCheckoutPresenter.getPreApprovedTrips() {
    // Both dates must already be set in the filter; a null date throws NullPointerException here.
    val checkInDate = searchFilter.checkInDate!!
    val checkOutDate = searchFilter.checkOutDate!!
    val recommendedPrice = selectedRoom.recommendedPrice
    // With no passengers the id list is empty, and with no company the id is 0.
    val passengerIds: List<Long> = searchFilter.passengers?.map { it.passengerId }?: listOf()
    val companyId = searchFilter.companyId ?: 0L

    val params = GetPreApprovedTripsUseCase.PreApprovedTripsRequest(checkInDate, checkOutDate, recommendedPrice, passengerIds, companyId)
    when (val result = alleVoRepository.invoke(params)) {
        is Either.Right -> {
            this.isPaymentRequired = result.value.isNotEmpty()
            viewState.hideProgress()
            viewState.showPreapprovalFields(result.value)
        }
        is Either.Left -> {
            showError(errorHandler.awaitErrorMessage(result.error, "getTripPreapprovalListUseCase"))
        }
    }
}
