/*
 * Carries a booking's service and trip ids, PNR and optional time limit.
 */
package ru.cybenia.app.domain.model.service.train

import java.util.Date

data class TrainBookingDigest(
    val serviceId: Long,
    val tripId: Long,
    val pnr: String,
    val timeLimit: Date?
)
