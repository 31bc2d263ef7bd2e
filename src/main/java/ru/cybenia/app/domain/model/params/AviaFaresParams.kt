/*
 * Bundles the inputs for a fares lookup of one variant into a data class.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.variant.avia.AviaWayType

/**
 * Only the three seat counts are mutable after construction; mergeOw defaults to true.
 */
data class AviaFaresParams(
    val tripId: Long,
    val companyId: Long,
    val variantId: Long,
    val stops: Int,
    var seatsAdt: Int,
    var seatsChd: Int,
    var seatsInf: Int,
    val serviceClass: GarvaLinClass,
    val wayType: AviaWayType,
    val mergeOw: Boolean = true,
    val segments: List<AviaSegmentParams>,
    val alleVoIds: List<Long>,
    val userIds: List<Long>,
)
