/*
 * Bundles the search inputs for avia variants; it mirrors the fares parameters but has no
 * variantId or mergeOw.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.variant.avia.AviaWayType

/**
 * Only the seat counts are var, so callers may adjust them later.
 */
data class AviaVariantsParams(
    val tripId: Long,
    val companyId: Long,
    val stops: Int,
    var seatsAdt: Int,
    var seatsChd: Int,
    var seatsInf: Int,
    val serviceClass: GarvaLinClass,
    val wayType: AviaWayType,
    val segments: List<AviaSegmentParams>,
    val alleVoIds: List<Long>,
    val userIds: List<Long>,
)
