/*
 * Describes the JSON shape of one service record with flight data, which Gson reads into nested
 * immutable data classes. The top-level payload holds booking, cost, status and approval fields.
 * It also holds a FlightInfo whose directions each contain ordered segments, and each segment
 * carries six baggage allowance objects of the same shape. Keys come from @SerializedName where
 * present; otherwise the Kotlin property name, exactly as spelled, is the JSON key. Nothing here
 * parses dates, decodes status codes or checks values; callers get the raw strings and numbers.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload

/**
 * Top-level record in which id and garvaLinId come from different keys ("service_id" and
 * "avia_service_id"), so they are not interchangeable. Only the fields typed with "?" are declared
 * as possibly absent. Dates stay as unparsed strings, money amounts are Double, and status and
 * acceptance fields are raw Int codes whose meaning is not defined in this class. alleVo has no
 * annotation, so Gson reads it from the key "alleVo".
 */
data class GarvaLinPayload(
    @SerializedName("service_id")
    val id: Long,

    @SerializedName("avia_service_id")
    val garvaLinId: Long,

    @SerializedName("avia_service_date")
    val date: String,

    @SerializedName("avia_service_totalcost")
    val totalCost: Double,

    @SerializedName("avia_service_route")
    val route: String,

    @SerializedName("avia_service_route_departure")
    val routeDeparture: String,

    @SerializedName("avia_service_route_arrival")
    val routeArrival: String,

    @SerializedName("avia_service_gds")
    val serviceGds: String?,

    @SerializedName("global_start")
    val from: String,

    @SerializedName("global_start_code")
    val fromCode: String,

    @SerializedName("global_end")
    val to: String,

    @SerializedName("global_end_code")
    val toCode: String,

    @SerializedName("avia_service_is_charter")
    val isCharter: Boolean?,

    @SerializedName("avia_service_fee")
    val fee: Double,

    @SerializedName("avia_service_return_fee")
    val returnFee: Double,

    @SerializedName("avia_service_penalty")
    val penalty: Double,

    @SerializedName("avia_service_show_cancel_amount")
    val cancelAmount: Double?,

    @SerializedName("avia_service_class")
    val serviceClass: String,

    @SerializedName("avia_service_pnr")
    val pnr: String,

    @SerializedName("avia_service_booking_code")
    val bookingCode: String,

    @SerializedName("service_current_status")
    val currentStatus: Int,

    @SerializedName("service_status_status")
    val status: Int,

    @SerializedName("avia_service_variant_id")
    val variantId: Long,

    @SerializedName("flight_info")
    val flightInfo: FlightInfo,

    @SerializedName("avia_service_brand_info")
    val garvaLinBrandInfo: GarvaLinBrandInfo?,

    @SerializedName("service_accept")
    val serviceAccept: Int,

    @SerializedName("service_approval_status")
    val serviceApprovalStatus: Int,

    @SerializedName("service_init_accept")
    val serviceAcceptInitiatorId: Long,

    @SerializedName("service_acceptor_id")
    val acceptorId: Long,

    @SerializedName("acceptationGroup")
    val acceptationGroup: List<ServiceAcceptationGroupPayload>,

    @SerializedName("service_actions")
    val actions: List<ServiceActionPayload>,

    @SerializedName("avia_service_track_subscribed")
    val trackSubscribed: Boolean?,

    @SerializedName("avia_service_has_delayed_segments")
    val hasDelayedSegments: Boolean?,

    @SerializedName("avia_service_has_cancelled_segments")
    val hasCancelledSegments: Boolean?,

    val alleVo: List<AlleVoRestrictionPayload>?,
) {

    // Every key here except lastTicketDate is the literal property name, including "tranfersTotal"
    // as spelled. directionsCount is read from the JSON as sent and is not derived from
    // directions.size, so code that needs the actual list length should use the list itself.
    data class FlightInfo(
        val directions: List<FlightDirection>,
        val directionsCount: Int,
        val hasLuggage: Boolean,
        val tranfersTotal: Int,
        @SerializedName("result_last_ticket_date")
        val lastTicketDate: String,
    )

    // Holds the segments of one direction in the order of the JSON array, read from the key
    // "segments".
    data class FlightDirection(
        val segments: List<FlightSegment>,
    )

    // Keys mix "segment_"-prefixed names, "result_"-prefixed names and camelCase names such as
    // waitTime and the baggage keys. The property baggageCht is filled from the key "baggageChd".
    // waitTime and elapsedTime are plain Long values with no unit stated here. isLowcost is a
    // nullable Int rather than a Boolean, so a missing key and a zero value are different cases.
    data class FlightSegment(
        @SerializedName("segment_segment_id")
        val segmentId: Long,
        @SerializedName("segment_direction_id")
        val directionId: Long,
        @SerializedName("segment_departure_city_name")
        val departureCityName: String,
        @SerializedName("segment_departure_airport_name")
        val departureAirportName: String,
        @SerializedName("segment_departure_airport")
        val departureAirport: String,
        @SerializedName("segment_departure_time")
        val departureTime: String,
        @SerializedName("segment_arrival_city_name")
        val arrivalCityName: String,
        @SerializedName("segment_arrival_airport_name")
        val arrivalAirportName: String,
        @SerializedName("segment_arrival_airport")
        val arrivalAirport: String,
        @SerializedName("segment_arrival_time")
        val arrivalTime: String,
        @SerializedName("segment_class")
        val segmentClass: String,
        @SerializedName("waitTime")
        val waitTime: Long,
        @SerializedName("segment_elapsed_time")
        val elapsedTime: Long,
        @SerializedName("result_airline_name")
        val marketingAirlineName: String,
        @SerializedName("result_validating_carrier")
        val validatingCarrier: String,
        @SerializedName("segment_operating_airline")
        val operatingCarrier: String,
        @SerializedName("segment_airline_name")
        val operatingAirlineName: String,
        @SerializedName("segment_marketing_airline")
        val marketingAirline: String,
        @SerializedName("segment_flight_number")
        val flightNumber: String,
        @SerializedName("segment_aircraft_name")
        val aircraftName: String,
        @SerializedName("segment_weight_adt_code")
        val weightAdtCode: String,
        @SerializedName("segment_weight_adt")
        val weightAdt: String,
        @SerializedName("segment_weight_chd")
        val weightChd: String,
        @SerializedName("segment_weight_inf")
        val weightInf: String,
        @SerializedName("baggageAdt")
        val baggageAdt: BaggageAdt,
        @SerializedName("baggageChd")
        val baggageCht: BaggageChd,
        @SerializedName("baggageInf")
        val baggageInf: BaggageInf,
        @SerializedName("handBaggageAdt")
        val handBaggageAdt: HandBaggageAdt,
        @SerializedName("handBaggageChd")
        val handBaggageChd: HandBaggageChd,
        @SerializedName("handBaggageInf")
        val handBaggageInf: HandBaggageInf,
        @SerializedName("isLowcost")
        val isLowcost: Int?,
    )

    // This class and the five after it have the same five fields and keys (description, isAllowed,
    // pieces, weight, weightUnit). They are still separate types, so a value of one cannot be
    // passed where another is expected without copying its fields. weight is an Int whose unit is
    // the separate weightUnit string.
    data class BaggageAdt(
        val description: String,
        val isAllowed: Boolean,
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
    )

    // Same layout as BaggageAdt, filled from the segment key "baggageChd".
    data class BaggageChd(
        val description: String,
        val isAllowed: Boolean,
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
    )

    // Same layout as BaggageAdt, filled from the segment key "baggageInf".
    data class BaggageInf(
        val description: String,
        val isAllowed: Boolean,
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
    )

    // Same layout as BaggageAdt, filled from the segment key "handBaggageAdt".
    data class HandBaggageAdt(
        val description: String,
        val isAllowed: Boolean,
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
    )

    // Same layout as BaggageAdt, filled from the segment key "handBaggageChd".
    data class HandBaggageChd(
        val description: String,
        val isAllowed: Boolean,
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
    )

    // Same layout as BaggageAdt, filled from the segment key "handBaggageInf".
    data class HandBaggageInf(
        val description: String,
        val isAllowed: Boolean,
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
    )

    // Every field is nullable, and the whole object is optional in the parent. Refundability and
    // exchangeability each come as two separate keys, a text form and a Boolean form, which are
    // not checked against each other. The exchange fields are read from the "_changeable" keys.
    data class GarvaLinBrandInfo(
        @SerializedName("avia_branded_fare_brand")
        val brand: String?,
        @SerializedName("avia_branded_fare_label")
        val label: String?,
        @SerializedName("avia_branded_fare_refundable")
        val refundable: String?,
        @SerializedName("avia_branded_fare_is_refundable")
        val isRefundable: Boolean?,
        @SerializedName("avia_branded_fare_is_changeable")
        val isExchangeable: Boolean?,
        @SerializedName("avia_branded_fare_changeable")
        val exchangeable: String?,
        @SerializedName("avia_branded_fare_miles")
        val miles: String?,
        @SerializedName("avia_branded_fare_rules_link")
        val rulesLink: String?,
    )

}
