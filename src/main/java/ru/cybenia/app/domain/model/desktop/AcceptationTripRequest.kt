/*
 * Value records for a trip request that must be accepted before a deadline.
 */
package ru.cybenia.app.domain.model.desktop

import java.time.LocalDateTime
import ru.cybenia.app.domain.model.service.ServiceType

/**
 * Implements TripRequest and adds the acceptance expiry time.
 */
data class AcceptationTripRequest(
    override val tripId: Long,
    override val serviceId: Long,
    override val serviceType: ServiceType,
    override val companyName: String,
    val expiresAt: LocalDateTime
) : TripRequest
