package app.trips2

import app.flow.isOne
import either.Either
import java.math.BigDecimal
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

internal suspend fun TripDetailsPresenter.updateTripName(tripName: String) {
    // Every field except the name is rebuilt from the current state. When trip is null, defaults
    // stand in: a zero budget, empty lists, zero ids and weekend booking off.
    val params = TripUpdateParams(
        tripId = tripId,
        companyId = companyId,
        contactPersonId = contactPersonId,
        contactPersonEmail = pendingTitle,
        sendReport = false,
        companyAnalyticSelections = trip?.analytics?.map {
            CompanyAnalyticSelection(
                tripId = tripId,
                companyAnalyticId = it.id,
                companyAnalyticValue = it.value
            )
        } ?: emptyList(),
        passengers = passengers,
        name = tripName,
        preApprovalTotalTravelBudget = trip?.preApprovalTotalTravelBudget ?: BigDecimal.ZERO,
        startAt = trip?.startAt,
        endAt = trip?.endAt,
        places = trip?.places ?: emptyList(),
        enableWeekendBooking = trip?.enableWeekendBooking.isOne(),
        acquiringId = trip?.acquiringId ?: 0,
        departureCity = trip?.departureCity ?: 0
    )
    // On failure the message is awaited but never shown. On success nothing is refreshed.
    when (val response = checkServiceUseCase.value(params)) {
        is Either.Left -> {
            errorHandler.awaitErrorMessage(response.error, "updateTripUseCase")
        }
        is Either.Right -> {}
    }
}
