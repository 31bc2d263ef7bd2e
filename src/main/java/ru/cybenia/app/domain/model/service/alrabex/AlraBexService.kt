/*
 * Holds one booked service (of VIP hall type unless another type is passed) as a parcelable value
 * that fits the shared CommonService contract. Its customers double as the generic passenger list,
 * and it works out how long remains until the service's time limit.
 */
package ru.cybenia.app.domain.model.service.alrabex

import android.os.Parcelable
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.parcelize.Parcelize
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.variant.alrabex.FlightType
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant

/**
 * Photos and customers are nested parcelable types, so the whole object can be passed in one
 * Parcel; customers defaults to empty when no list is given.
 */
@Parcelize
data class AlraBexService(
    override val id: Long,
    override val commonServiceId: Long,
    override val date: LocalDateTime,
    override val type: ServiceType = ServiceType.VIP_HALL,
    override val status: ServiceStatus,
    override val cost: BigDecimal,
    override val returnCost: BigDecimal,
    override val fee: BigDecimal,
    val tripId: Long,
    val direction: AlraBexVariant.Direction,
    val acceptationState: AcceptationState,
    val serviceApprovalStatus: ServiceApprovalStatus,
    val photos: List<AlraBexPhoto>,
    val serviceName: String,
    val serviceTimeLimit: LocalDateTime?,
    val terminal: String,
    val airport: String,
    val city: String,
    val country: String,
    val cancellationDescription: String,
    val flightType: FlightType,
    val customers: List<AlraBexCustomer> = emptyList(),
    override val actions: List<ServiceAction>
) : Parcelable, CommonService {

    /**
     * Returns the same customer list, so no customers means no passengers.
     */
    override val commonPassengers: List<CommonPassenger>
        get() = customers

    /**
     * The time limit is read as wall-clock time in the given zone ID and must not be null. For
     * example, now 10:00 and a limit of 12:30 gives PT2H30M, and the result turns negative once
     * the limit has passed.
     */
    fun cancellationExpiresInDuration(timeZone: String): Duration =
        Duration.between(
            LocalDateTime.now(ZoneId.of(timeZone)),
            serviceTimeLimit
        )

    /**
     * Each photo is a link with a display name.
     */
    @Parcelize
    data class AlraBexPhoto(
        val link: String,
        val name: String
    ) : Parcelable


}
