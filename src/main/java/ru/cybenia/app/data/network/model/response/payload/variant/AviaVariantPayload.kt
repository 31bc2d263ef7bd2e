/*
 * Gson response model for one flight offer: a variant holds prices and carrier data plus a list of
 * directions, each direction holds its segments, and each segment holds checked and hand baggage
 * allowances. Under Gson's default naming policy, fields without @SerializedName are matched to
 * JSON keys by their exact Kotlin name, while annotated fields take the given key. Gson fills
 * these classes by reflection, so a missing key can leave even a non-null Kotlin field null.
 */
package ru.cybenia.app.data.network.model.response.payload.variant

import com.google.gson.annotations.SerializedName

/**
 * isLowcost and hasLuggage are Int, not Boolean, so callers compare numbers. Nullable types mark
 * the keys that readers here must treat as possibly absent.
 */
data class AviaVariantPayload(
    val variantId: Long,
    val gdsType: String,
    val realGds: String,
    val isCharter: Boolean?,
    val isLowcost: Int?,
    val total: Double,
    val fee: Double,
    val feeReturn: Double,
    val fare: Double,
    val tax: Double,
    val validatingCarrier: String,
    val validatingCarrierName: String,
    val lastTicketDate: String,
    val isInternationalTrip: Boolean,
    val hasBrandedFares: Boolean,
    val hasLuggage: Int,
    val discountId: String,
    val directions: List<FlightDirection>
) {
    /**
     * Only totalTransfers and elapsedTime read capitalised keys; every other field uses its own
     * name. An absent ElapsedTime becomes 0, because the field is a primitive Long.
     */
    data class FlightDirection(
        val variantId: Long,
        @SerializedName("TotalTransfers") val totalTransfers: Int?,
        @SerializedName("ElapsedTime") val elapsedTime: Long,
        val departureCityName: String,
        val departureAirport: String,
        val departureAirportName: String?,
        val departureDateTime: String,
        val arrivalCityName: String,
        val arrivalAirport: String,
        val arrivalAirportName: String?,
        val arrivalDateTime: String,
        val total: Double?,
        val segments: List<FlightSegment>
    )
    /**
     * Keys are mostly capitalised, but some are lower camel case and are spelled out anyway. Dates
     * and times arrive both combined and split, all as raw strings that are not parsed here.
     * Weight limits exist for the Adt, Cnn and Inf suffixes, but baggage objects exist only for
     * Adt.
     */
    data class FlightSegment(
        @SerializedName("SegmentId") val segmentId: Long,
        @SerializedName("DepartureCityName") val departureCityName: String,
        @SerializedName("DepartureAirportName") val departureAirportName: String,
        @SerializedName("DepartureAirport") val departureAirport: String,
        @SerializedName("DepartureCountryCode") val departureCountryCode: String,
        @SerializedName("DepartureDateTime") val departureDateTime: String,
        @SerializedName("DepartureDate") val departureDate: String,
        @SerializedName("DepartureTime") val departureTime: String,
        @SerializedName("OperatingAirline") val operatingAirline: String,
        @SerializedName("operatingAirlineName") val operatingAirlineName: String,
        @SerializedName("ValidatingCarrier") val validatingCarrier: String,
        @SerializedName("ArrivalCityName") val arrivalCityName: String,
        @SerializedName("ArrivalAirportName") val arrivalAirportName: String,
        @SerializedName("ArrivalAirport") val arrivalAirport: String,
        @SerializedName("ArrivalCountryCode") val arrivalCountryCode: String,
        @SerializedName("ArrivalDateTime") val arrivalDateTime: String,
        @SerializedName("ArrivalDate") val arrivalDate: String,
        @SerializedName("ArrivalTime") val arrivalTime: String,
        @SerializedName("SegmentClass") val segmentClass: String,
        @SerializedName("waitTime") val waitTime: Long,
        @SerializedName("ElapsedTime") val elapsedTime: Long,
        @SerializedName("marketingAirlineName") val marketingAirlineName: String,
        @SerializedName("MarketingAirline") val marketingAirline: String,
        @SerializedName("FlightNumber") val flightNumber: String,
        @SerializedName("aircraftName") val aircraftName: String,
        @SerializedName("weightLimitAdt") val weightLimitAdt: String,
        @SerializedName("weightLimitCnn") val weightLimitCnn: String,
        @SerializedName("weightLimitInf") val weightLimitInf: String,
        @SerializedName("baggageAdt") val baggageAdt: BaggageResponse,
        @SerializedName("handBaggageAdt") val handBaggageAdt: HandBaggageResponse
    )
    /**
     * Every field is non-null, so code reading checked baggage assumes all values are present.
     */
    data class BaggageResponse(
        val pieces: Int,
        val weight: Int,
        val weightUnit: String,
        val description: String,
        val isAllowed: Boolean
    )
    /**
     * It has the same shape as BaggageResponse, but every field is nullable, so callers must
     * handle each hand-baggage value being missing.
     */
    data class HandBaggageResponse(
        val pieces: Int?,
        val weight: Int?,
        val weightUnit: String?,
        val description: String?,
        val isAllowed: Boolean?
    )
}
