/*
 * A TripRequest that adds an expiresAt time and a list of passenger names to the shared trip,
 * service and company fields.
 */
package ru.cybenia.app.domain.model.desktop

import java.time.LocalDateTime
import ru.cybenia.app.domain.model.service.ServiceType

data class TimelimitTripRequest(
    override val tripId: Long,
    override val serviceId: Long,
    override val serviceType: ServiceType,
    override val companyName: String,
    val expiresAt: LocalDateTime,
    val passengerNames: List<String>,
): TripRequest
