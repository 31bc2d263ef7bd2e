/*
 * Requests the pre-approved trips for the filter's passengers, date, price and company, and shows
 * them in the pre-approval fields. A failure becomes a booking error.
 */
package bus

import either.Either
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter
import usecase.allevo.GetPreApprovedTripsUseCase

/**
 * filter.date must be set, because the non-null assertion throws on null. The same date is sent as
 * both start and end, and a null companyId becomes 0.
 */
internal suspend fun BusVariantCheckoutPresenter.getPreApprovedTrips() {
    // An error is turned into a message for the user
    val ret = when (val result = passengerUseCase.value(
            GetPreApprovedTripsUseCase.PreApprovedTripsRequest(
                    startDate = filter.date!!,
                    endDate = filter.date!!,
                    variantPrice = filter.price,
                    passengersIds = filter.passengers.map { it.passengerId },
                    companyId = filter.companyId ?: 0
            )
    )) {
        is Either.Left -> Either.Left(errorHandler.value.awaitErrorMessage(result.value, "getTripPreapprovalListUseCase"))
        is Either.Right -> result
    }
    when (ret) {
        is Either.Left -> showBookingError(ret.value)
        is Either.Right -> {
            val tripList = ret.value
            // isSubscribed is true only when at least one trip came back. An empty list still
            // hides progress and shows the fields.
            isSubscribed = tripList.isNotEmpty()
            viewState.hideProgress()
            viewState.showPreapprovalFields(tripList)
        }
    }
}
