/*
 * Holds the inputs of a train booking: trip, variant, train number, carriage and passengers.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.train.TrainCarriage

/**
 * Equality and copy() cover all six properties.
 */
data class TrainBookingParams(
        val tripId: Long,
        val variantId: Long,
        val trainNumber: String,
        val carriage: TrainCarriage,
        val passengers: List<Passenger>,
        val allowDuplicate: Int
)
