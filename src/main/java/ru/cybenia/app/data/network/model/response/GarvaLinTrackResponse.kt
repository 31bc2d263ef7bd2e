/*
 * Holds the typed shape of one tracking response: a top-level object with an id, an optional
 * result and an optional error, satisfying the ApiResponse contract. The result carries three
 * parallel lists of flight segments, passengers and per-order elements, each built from flat
 * nullable payload classes. No parsing or logic lives here, so date-times stay raw strings for
 * callers to interpret.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import api.ApiResponse.ApiError
import api.ApiResponse.ApiResult

/**
 * Both result and error are nullable, so a caller must check which one is present rather than
 * assume either.
 */
data class GarvaLinTrackResponse(
        val id: String,
        override val result: Result?,
        override val error: ApiError?
) : ApiResponse {

    /**
     * Every field is nullable, and all times are unparsed strings, so any of them may be absent.
     */
    data class CheckSegmentPayload(
            val checkSegmentId: Long?,
            val checkInDesk: String?,
            val departureGate: String?,
            val arrivalGate: String?,
            val baggageBeltNumber: String?,
            val status: String?,
            val departureAirportCode: String?,
            val arrivalAirportCode: String?,
            val changedAirportCode: String?,
            val scheduledDepartureDateTime: String?,
            val expectedDepartureDateTime: String?,
            val scheduledArrivalDateTime: String?,
            val expectedArrivalDateTime: String?,
            val actualDepartureDateTime: String?,
            val actualArrivalDateTime: String?,
            val departureTerminal: String?,
            val arrivalTerminal: String?,
            val checkInStartDateTime: String?,
            val checkInEndDateTime: String?,
            val boardingStartDateTime: String?,
            val boardingEndDateTime: String?,
            val airlineCode: String?,
            val flightNumber: String?
    )

    /**
     * Name parts are separate nullable strings; middleName may be null.
     */
    data class CheckPassengerPayload(
            val userId: Long?,
            val firstName: String?,
            val middleName: String?,
            val lastName: String?
    )

    /**
     * Only isSubscribed, isSubscribeAllowed and subscribePrice describe subscription here; all
     * three may be null.
     */
    data class CheckElementPayload(
            val orderId: Long?,
            val serviceId: Long?,
            val segmentId: Long?,
            val userId: Long?,
            val isSubscribed: Boolean?,
            val prevSegmentId: Long?,
            val nextSegmentId: Long?,
            val hasTrackData: Boolean?,
            val departure: Long?,
            val subscribePrice: Double?,
            val isSubscribeAllowed: Boolean?,
            val companyId: Long?
    )

    /**
     * error_code is an extra field outside the ApiResult overrides, while the three lists are
     * nullable independently of one another.
     */
    data class Result(
            override val result: Boolean,
            override val error: String,
            val error_code: String,
            override val locale: String,
            override val currency_code: String,
            val flyCheckSegments: List<CheckSegmentPayload>?,
            val flyCheckPassengers: List<CheckPassengerPayload>?,
            val flyCheckElements: List<CheckElementPayload>?
    ) : ApiResult

}
