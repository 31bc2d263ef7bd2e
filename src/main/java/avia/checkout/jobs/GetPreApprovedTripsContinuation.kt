/*
 * Requests pre-approved trips that match the selected avia variant and shows them. The request
 * covers the departure dates of the first and last directions and carries the total cost, the
 * filtering's passenger ids and the company id. On failure a booking error is shown. On success
 * the presenter records whether any trip exists, then the view hides progress and shows the
 * pre-approval fields.
 */
package avia.checkout.jobs

import either.Either
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import app.trip.LongListUtils
import usecase.allevo.GetPreApprovedTripsUseCase

internal suspend fun getPreApprovedTripsJob(p: AviaVariantCheckoutPresenter): Unit {
    val av = p.getAviaVariant()
    // With a single direction, the first and last dates come from the same direction and are
    // equal.
    val firstDate = av.directions.first().departureDate.toLocalDate()
    val lastDate = av.directions.last().departureDate.toLocalDate()
    val total = av.totalCost
    val filtering = p.getFiltering()
    // A null passenger list produces an empty id list rather than null.
    val paxIds: List<Long> = filtering.passengers?.let { passengerList ->
        val ids = ArrayList<Long>()
        for (px in passengerList) {
            LongListUtils.addLong(px.passengerId, ids)
        }
        ids
    } ?: emptyList()
    // A missing company id is sent as 0L.
    val companyId = filtering.companyId ?: 0L
    val params = GetPreApprovedTripsUseCase.PreApprovedTripsRequest(firstDate, lastDate, total, paxIds, companyId)
    when (val r = p.routeService(params)) {
        is Either.Left -> {
            val msg = errorHandler(p).awaitErrorMessage(r.error, "getTripPreapprovalListUseCase")
            showBookingError(p, msg)
            return
        }
        is Either.Right -> {
            val trips = r.value
            // An empty result sets this flag to false, and the fields are still shown with the
            // empty list.
            p.hasPreapprovedTrips = trips.isNotEmpty()
            p.viewState.hideProgress()
            p.viewState.showPreapprovalFields(trips)
        }
    }
}
