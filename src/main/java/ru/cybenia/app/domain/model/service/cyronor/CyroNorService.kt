/*
 * Models one booked service record and exposes it through the CommonService and AcceptationService
 * interfaces. Properties derived from constructor values are fixed when the object is created.
 * Only cancellationExpiresInDuration reads the current clock.
 */
package ru.cybenia.app.domain.model.service.cyronor

import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import ru.cybenia.app.domain.model.service.AcceptationService
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

data class CyroNorService(
    override val id: Long,
    val cyroNorServiceId: Long,
    override val status: ServiceStatus,
    override val date: LocalDateTime,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    override val returnCost: BigDecimal,
    val cancellationUntil: LocalDateTime,
    val tripDate: LocalDateTime,
    val tariffName: String,
    val tariffDescription: String,
    val serviceApprovalStatus: ServiceApprovalStatus,
    val tickets: List<CyroNorTicket> = emptyList(),
    override val actions: List<ServiceAction>,
    override val alleVoRestrictions: List<AlleVoRestriction>,
    override val acceptationInfo: Acceptation
) : CommonService, AcceptationService {
    /**
     * Common lookups use cyroNorServiceId, not id.
     */
    override val commonServiceId: Long = cyroNorServiceId

    /**
     * Every instance reports this same type, whatever its fields hold.
     */
    override val type: ServiceType = ServiceType.AERO_EXPRESS

    override val description: String = tariffDescription

    /**
     * Compiles only because CyroNorTicket is a CommonPassenger subtype, so the ticket list is
     * exposed as the passenger list.
     */
    override val commonPassengers: List<CommonPassenger> = tickets

    /**
     * Measures from now in the given zone to cancellationUntil, e.g. 10:00 to 12:30 gives PT2H30M;
     * the result is negative once the deadline has passed, and an invalid zone id makes ZoneId.of
     * throw.
     */
    fun cancellationExpiresInDuration(timeZone: String): Duration =
        Duration.between(LocalDateTime.now(ZoneId.of(timeZone)), cancellationUntil)

    /**
     * Sums cost and fee, e.g. 100 + 5 = 105; returnCost is not included.
     */
    fun getFullPrice(): BigDecimal = cost.add(fee)
}
