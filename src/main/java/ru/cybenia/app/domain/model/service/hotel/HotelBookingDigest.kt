/*
 * Groups the trip, service and hotel-service ids of one hotel booking.
 */
package ru.cybenia.app.domain.model.service.hotel

data class HotelBookingDigest (
        val tripId: Long,
        val serviceId: Long,
        val hotelServiceId: Long
)
