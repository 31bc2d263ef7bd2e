/*
 * Renames a trip by sending a full update request built from the presenter's current state, with
 * the new name as the order description. The presenter's trip and related fields supply everything
 * else.
 */
package app.trips2

import app.flow.isOne
import app.trip.UpdateTripUseCase
import org.koin.core.component.get
import either.Either
import java.math.BigDecimal
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

internal suspend fun TripDetailsPresenter.updateTripName(tripName: String) {
    // When trip is null, the fields fall back to empty text, empty lists, a zero budget, null
    // dates and 0 for the acquiring and city IDs. isPrivate is always sent as false.
    val params = TripUpdateParams(
        tripId = tripId,
        companyId = companyId,
        contactPersonId = contactPersonId,
        contactPhone = trip?.contactPersonPhone.orEmpty(),
        isPrivate = false,
        analyticSelections = trip?.analytics?.map {
            // Each of the trip's analytics becomes a selection tied to this tripId that keeps its
            // id and value.
            CompanyAnalyticSelection(
                tripId = tripId,
                analyticId = it.id,
                analyticValue = it.value
            )
        } ?: emptyList(),
        passengers = passengers,
        orderDescription = tripName,
        travelBudget = trip?.preApprovalTotalTravelBudget ?: BigDecimal.ZERO,
        startDate = trip?.startAt,
        endDate = trip?.endAt,
        places = trip?.places ?: emptyList(),
        allowWeekendBooking = trip?.enableWeekendBooking.isOne(),
        orderAcquiring = trip?.acquiringId ?: 0,
        orderDepartureCity = trip?.departureCity ?: 0
    )
    // On failure the message is shown. On success nothing is refreshed.
    when (val response = get<UpdateTripUseCase>()(params)) {
        is Either.Left -> {
            showError(errorHandler.awaitErrorMessage(response.error, "updateTripUseCase"))
        }
        is Either.Right -> {}
    }
}
