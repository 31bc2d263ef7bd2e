/*
 * Describes one ordered arbitrary service as an immutable value behind the CommonService contract,
 * with its customers and actions. Generic code sees it as type ARBITRARY, with the arbitrary
 * service id as the common id and the customers as passengers.
 */
package ru.cybenia.app.domain.model.service.arbitrary

import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import java.math.BigDecimal
import java.time.LocalDateTime

data class ArbitraryService(
        override val id: Long,
        val arbitraryServiceId: Long,
        val baseServiceId: Long,
        val arbitraryServiceOrderId: Long,
        val serviceTitle: String,
        override val status: ServiceStatus,
        override val date: LocalDateTime,
        override val cost: BigDecimal,
        override val fee: BigDecimal,
        override val returnCost: BigDecimal,
        override val description: String?,
        val serviceDescription: String,
        val serviceDate: String,
        val customers: List<ArbitraryCustomer> = emptyList(),
        override val actions: List<ServiceAction>,
) : CommonService {
    override val commonServiceId = arbitraryServiceId
    override val type = ServiceType.ARBITRARY
    /**
     * This is the same list as customers, so it is empty when no customers are passed.
     */
    override val commonPassengers : List<CommonPassenger> = customers
    /**
     * Zero marks a missing base service: baseServiceId 0 gives false and 15 gives true. The value
     * is computed once, on first read.
     */
    val hasBaseId by lazy { baseServiceId != 0L }
}
