/*
 * Holds the reply to a bus places request as an id plus a nullable Result payload and a nullable
 * ApiError, fitting the shared ApiResponse contract.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.BusSchemePayload
import ru.cybenia.app.data.network.model.response.payload.BusTariffPayload
import ru.cybenia.app.data.network.model.response.payload.service.SeatPayload
import ru.cybenia.app.data.network.model.response.payload.service.ServiceBusFacilities

/**
 * Nothing here forces exactly one of result or error to be set, so callers must check both.
 */
data class BusPlacesResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {
    /**
     * Besides the ApiResult status fields, only tariffs and facilities are non-null; seats, scheme
     * and the booking limits may be absent.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val variantId: String?,
        val seats: List<SeatPayload>?,
        val maxPassengersAllowed: Int?,
        val possibleSelectPlace: Boolean?,
        val isTariffBindsAutomatically: Boolean?,
        val bookingExpiresAfter: String?,
        val tariffs: List<BusTariffPayload>,
        val returnCauses: List<Any>?,
        val scheme: BusSchemePayload?,
        val facilities: ServiceBusFacilities
    ) : ApiResponse.ApiResult
}
