/*
 * Immutable value that bundles trip, company and variant ids, a carriage class, a passenger count,
 * two id lists and a seat gender into one request object.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.variant.train.TrainSeat

data class TrainCarriagesParams(
    val tripId: Long,
    val companyId: Long,
    val variantId: Long,
    val type: CarriageClass,
    val passengersCount: Int,
    val alleVoIds: List<Long>,
    val userIds: List<Long>,
    val seatsGender: TrainSeat.SeatGender
)
