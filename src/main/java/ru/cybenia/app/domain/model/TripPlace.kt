/*
 * One place on a trip: its city and country code, organisation, purpose and optional start and end
 * dates.
 */
package ru.cybenia.app.domain.model

import java.time.LocalDateTime

data class TripPlace(
    val id: Long,
    val tripId: Long,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val cityId: Long,
    val cityName: String,
    val countryCode: String,
    val organisation: String,
    val tripPurpose: String
)
