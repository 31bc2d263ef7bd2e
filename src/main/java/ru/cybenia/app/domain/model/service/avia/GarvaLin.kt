package ru.cybenia.app.domain.model.service.avia

import android.os.Parcelable
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.domain.model.service.AcceptationService
import ru.cybenia.app.domain.model.service.CommonPassenger
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType

/** A booked flight service of a trip, as GarvaLinMapper builds it from the trip's avia payload. */
data class GarvaLin(
    override val id: Long,
    val garvaLinId: Long,
    override val date: LocalDateTime,
    val lastTicketDate: LocalDateTime?,
    override val cost: BigDecimal,
    override val fee: BigDecimal,
    override val returnCost: BigDecimal,
    override val status: ServiceStatus,
    val pnr: String,
    val bookingCode: String,
    val from: String,
    val to: String,
    val route: String,
    val variantId: Long,
    val hasLuggage: Boolean,
    val transfersTotal: Int,
    val serviceGds: ServiceGds,
    val directions: List<Direction>,
    val serviceApprovalStatus: ServiceApprovalStatus,
    val tickets: List<AviaTicket> = emptyList(),
    val garvaLinBrandInfoUI: GarvaLinBrandInfoUI,
    val isLowcost: Boolean,
    val isCharter: Boolean,
    val trackState: TrackState,
    val isSubscribed: Boolean,
    override val alleVoRestrictions: List<AlleVoRestriction>,
    override val acceptationInfo: Acceptation,
    override val actions: List<ServiceAction>
) : CommonService, AcceptationService {
    override val commonServiceId: Long get() = garvaLinId
    override val type: ServiceType get() = ServiceType.AVIA
    override val description: String get() = route
    override val commonPassengers: List<CommonPassenger> get() = tickets
    val directionMain: Direction? get() = directions.firstOrNull()
    val directionReturn: Direction? get() = directions.getOrNull(1)
    val isOneWay: Boolean get() = directions.size <= 1

    /** The whole route by airport codes, one direction after another: "SVO - LED / LED - SVO". */
    val fullDirections: String
        get() = directions.joinToString(" / ") { direction ->
            (listOfNotNull(direction.firstSegment?.departureAirportCode) + direction.segments.map { it.arrivalAirportCode })
                .joinToString(" - ")
        }

    /** Departure and arrival day of the trip; one date when both fall on the same day. */
    val serviceDates: String
        get() {
            val departure = directionMain?.firstSegment?.departureDate ?: date
            val arrival = directions.lastOrNull()?.lastSegment?.arrivalDate ?: departure
            return if (departure.toLocalDate() == arrival.toLocalDate()) {
                app.update.formatTemporal(departure, "dd.MM.yyyy")
            } else {
                listOf(app.update.formatTemporal(departure, "dd.MM"), app.update.formatTemporal(arrival, "dd.MM")).joinToString(" - ")
            }
        }

    /** The booking code the passenger quotes to the airline (PNR), else the system's code. */
    val aviaCode: String get() = pnr.ifBlank { bookingCode }

    /** The day the first flight leaves. */
    val departureDate: java.time.LocalDate get() = (directionMain?.firstSegment?.departureDate ?: date).toLocalDate()

    /** Time left until an unpaid booking lapses (its last ticketing date), as seen in timeZone. */
    fun cancellationExpiresInDuration(timeZone: String): Duration =
        Duration.between(LocalDateTime.now(java.time.ZoneId.of(timeZone)), lastTicketDate ?: date)

    /** Low-cost and charter flights get a plate over the service. */
    val showPlate: Boolean get() = isLowcost || isCharter

    val indicatorText: String
        get() = when {
            isLowcost -> app.task.ViewUtils.getString(ru.cybenia.app.R.string.avia_variant_low_cost_indicator)
            isCharter -> app.task.ViewUtils.getString(ru.cybenia.app.R.string.avia_variant_charter_indicator)
            else -> ""
        }

    val indicatorColor: Int
        get() = if (isLowcost) ru.cybenia.app.R.color.lowCostBackground else ru.cybenia.app.R.color.charterBackground

    @Parcelize
    data class Direction(val segments: List<Segment>) : Parcelable {
        val firstSegment: Segment? get() = segments.firstOrNull()
        val lastSegment: Segment? get() = segments.lastOrNull()

        /** The waits between landing and the next take-off, one per change of flight. */
        val transfers: List<Transfer>
            get() = segments.zipWithNext { arrived, next ->
                Transfer(next.departureAirportCode, Duration.between(arrived.arrivalDate, next.departureDate))
            }

        /** Time in the air plus the waits between flights. */
        val travelTime: Duration
            get() = segments.fold(Duration.ZERO) { sum, it -> sum.plus(it.elapsedTime) }
                .plus(transfers.fold(Duration.ZERO) { sum, it -> sum.plus(it.duration) })

        @Parcelize
        data class Transfer(val airportCode: String, val duration: Duration) : Parcelable
    }

    @Parcelize
    data class Segment(
        val segmentId: Long, val departureCityName: String, val departureAirportName: String,
        val departureAirportCode: String, val departureDate: LocalDateTime, val arrivalCityName: String,
        val arrivalAirportName: String, val arrivalAirportCode: String, val arrivalDate: LocalDateTime,
        val elapsedTime: Duration, val airline: String, val airlineName: String, val flightNumber: String,
        val aircraft: String, val serviceClass: GarvaLinClass, val weightAdtCode: String, val weightAdt: String,
        val weightChd: String, val weightInf: String, val baggageAdtUI: BaggageAdtUI,
        val handBaggageAdtUI: HandBaggageAdtUI, val validatingCarrier: String, val operatingCarrier: String,
        val operatingCarrierName: String
    ) : Parcelable {
        val hasLuggage: Boolean get() = baggageAdtUI.isAllowed
        val hasHandLuggage: Boolean get() = handBaggageAdtUI.isAllowed

        /** The square logo of the airline with this code. */
        fun airlineImageUrl(airline: String): android.net.Uri = android.net.Uri.parse("http://images.example")
            .buildUpon().appendPath("airlines").appendPath("square").appendPath(airline).build()

        /** The square logo of this segment's airline. */
        val airlineSquareImageUrl: android.net.Uri get() = airlineImageUrl(airline)
    }

    @Parcelize
    data class BaggageAdtUI(val description: String, val isAllowed: Boolean, val pieces: Int, val weight: Int, val weightUnit: String) : Parcelable

    @Parcelize
    data class HandBaggageAdtUI(val description: String, val isAllowed: Boolean, val pieces: Int, val weight: Int, val weightUnit: String) : Parcelable

    @Parcelize
    data class GarvaLinBrandInfoUI(
        val brand: String?, val label: String?, val refundable: String?, val exchangeable: String?,
        val miles: String?, val rulesLink: String?
    ) : Parcelable

    /** The booking system the service went through, by the code the backend sends. */
    @Parcelize
    data class ServiceGds(val code: String) : Parcelable {
        companion object {
            fun get(code: String) = ServiceGds(code)
        }
    }

    /** The flight-tracking state with the text and icon its row shows. */
    enum class TrackState(val descrRes: Int, val iconRes: Int) {
        SUBSCRIBE(ru.cybenia.app.R.string.avia_tracking_label, ru.cybenia.app.R.drawable.ic_avia_departure),
        CANCEL(ru.cybenia.app.R.string.avia_tracking_canceled, ru.cybenia.app.R.drawable.ic_avia_arrival),
        DELAY(ru.cybenia.app.R.string.avia_tracking_delay, ru.cybenia.app.R.drawable.ic_avia_arrival),
        OKAY(ru.cybenia.app.R.string.avia_tracking_live, ru.cybenia.app.R.drawable.ic_avia_departure)
    }
}
