package ru.cybenia.app.domain.model.service

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Cost getters feed totalCost and finalCost.
 */
interface CommonService {
    val id: Long
    val commonServiceId: Long

    /**
     * The default has no description at all.
     */
    val description: String?
        get() = null
    val date: LocalDateTime
    val type: ServiceType
    val status: ServiceStatus
    val cost: BigDecimal
    val fee: BigDecimal
    val returnCost: BigDecimal
    val commonPassengers: List<CommonPassenger>
    val actions: List<ServiceAction>

    // Cost plus fee, for example 100.00 + 15.50 = 115.50.
    val totalCost: BigDecimal
        get() = cost.add(fee)

    // Cancelled services are charged by their return cost; every other status goes through
    // totalCost, so an override of that property changes this result too.
    val finalCost: BigDecimal
        get() = if (status == ServiceStatus.CANCELLED) returnCost else totalCost
}
