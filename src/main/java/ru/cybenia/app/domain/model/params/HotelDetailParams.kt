/*
 * Gathers four Long ids, the check-in and check-out dates, the adult count and two id lists for
 * one hotel request; the early check-in and late check-out times are nullable, so either may be
 * absent.
 */
package ru.cybenia.app.domain.model.params

import java.time.LocalDate
import java.time.LocalTime

data class HotelDetailParams(
    val tripId: Long,
    val companyId: Long,
    val variantId: Long,
    val requestId: Long,

    val checkInDate: LocalDate,
    val checkOutDate: LocalDate,
    val adultsCount: Int,
    val earlyCheckInTime: LocalTime?,
    val lateCheckOutTime: LocalTime?,

    val alleVoIds: List<Long>,
    val userIds: List<Long>,
)
