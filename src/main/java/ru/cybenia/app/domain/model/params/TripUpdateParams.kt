/*
 * Immutable holder for the fields of a trip update; it has no logic, so equality, hashing and copy
 * come from the data class.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.TripPlace
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.service.Passenger
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Callers must give only the first six fields; the rest default to empty lists, an empty
 * description, a zero budget, null dates, false and zero.
 */
data class TripUpdateParams(
    val tripId: Long,
    val companyId: Long,
    val contactPersonId: Long,
    val contactPhone: String,
    val isPrivate: Boolean,
    val analyticSelections: List<CompanyAnalyticSelection>,
    val passengers: List<Passenger> = emptyList(),
    val orderDescription: String = "",
    val travelBudget: BigDecimal = BigDecimal.ZERO,
    val startDate: LocalDateTime? = null,
    val endDate: LocalDateTime? = null,
    val places: List<TripPlace> = emptyList(),
    val allowWeekendBooking: Boolean = false,
    val orderAcquiring: Long = 0,
    val orderDepartureCity: Long = 0,
)
