/*
 * Value records for a trip request that reports a cancellation moment.
 */
package ru.cybenia.app.domain.model.desktop

import java.time.LocalDateTime
import ru.cybenia.app.domain.model.service.ServiceType

/**
 * Implements TripRequest and adds the time at which the cancellation happens.
 */
data class CancellationTripRequest(
    override val tripId: Long,
    override val serviceId: Long,
    override val serviceType: ServiceType,
    override val companyName: String,
    val cancellationAt: LocalDateTime
) : TripRequest
