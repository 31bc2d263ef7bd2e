/*
 * Carries trip and variant ids plus passengers for an air booking.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.service.Passenger

data class AviaBookingParams(
    val tripId: Long,
    val variantId: Long,
    val passengers: List<Passenger>,
    val allowDuplicate: Int
)
