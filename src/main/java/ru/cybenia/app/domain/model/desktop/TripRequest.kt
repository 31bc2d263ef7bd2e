/*
 * Ties a trip id to one service, given by type and id, and to a company name.
 */
package ru.cybenia.app.domain.model.desktop

import ru.cybenia.app.domain.model.service.ServiceType

interface TripRequest {
    val tripId: Long
    val serviceType: ServiceType
    val serviceId: Long
    val companyName: String
}
