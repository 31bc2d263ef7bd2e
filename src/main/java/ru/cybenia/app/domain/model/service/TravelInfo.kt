/*
 * Holds optional trip details; every field defaults to null, so any subset can be given.
 */
package ru.cybenia.app.domain.model.service

import java.time.LocalDate

data class TravelInfo(
        val userId: Long? = null,
        val tripId: Long? = null,
        val isNewTrip: Boolean? = null,
        val passengers: List<Passenger>? = null,
        val tripDate: Pair<LocalDate, LocalDate>? = null,
)
