/*
 * Bundles the service, garvaLinId and trip ids with the booking's PNR.
 */
package ru.cybenia.app.domain.model.service.avia

data class AviaBookingDigest(
        val serviceId: Long,
        val garvaLinId: Long,
        val tripId: Long,
        val pnr: String
)
