/*
 * Requests the trips already pre-approved for this departure and shows them. The request spans a
 * single day, the departure date, and prices the variant as the sum of the seat tariffs. It also
 * sends the filter's passenger IDs and company. On failure the error is shown and progress is left
 * as it is. On success the submitting flag follows whether any trip came back, then progress is
 * hidden and the list is shown.
 */
package app.weldania

import either.Either
import java.math.BigDecimal
import usecase.allevo.GetPreApprovedTripsUseCase
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter

suspend fun getPreApprovedTrips(presenter: TorraVanCheckoutPresenter) {
    val start = presenter.torraVan.departureDate.toLocalDate()
    val end = presenter.torraVan.departureDate.toLocalDate()
    // Example: tariffs of 1500 and 2300 sum to 3800; a carriage with no seats sends 0.
    var totalPrice = BigDecimal.valueOf(0)
    presenter.trainCarriage.seats.forEach {
        totalPrice = totalPrice.add(it.tariff)
    }
    val passengers = presenter.ticketFilter.passengers
    // A null passenger list becomes an empty ID list rather than failing.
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
    presenter.ticketFilter.apply {
        // A missing company is sent as 0.
        val companyId = companyId ?: 0L
        val result = presenter.getTripPreapprovalListUseCase(
            GetPreApprovedTripsUseCase.PreApprovedTripsRequest(
                startDate = start,
                endDate = end,
                variantPrice = totalPrice,
                passengersIds = passengerIds,
                companyId = companyId
            )
        )
        if (result is Either.Left) {
            val errorMessage = presenter.getErrorMessageUseCase.await(result.error, "getTripPreapprovalListUseCase")
            presenter.showBookingError(errorMessage)
            // This return leaves getPreApprovedTrips itself, because the lambda passed to apply is
            // inline.
            return
        }
        if (result is Either.Right) {
            val data = result.value
            presenter.isSubmitting = data.isNotEmpty()
            presenter.viewState.hideProgress()
            presenter.viewState.showPreApprovedTrips(data)
        }
    }
}
