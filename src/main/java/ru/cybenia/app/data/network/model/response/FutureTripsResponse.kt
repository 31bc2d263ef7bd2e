/*
 * Models a server reply with an id, an optional Result and an optional ApiError. Result holds
 * three separate lists of IxteToPayload trips.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.desktop.IxteToPayload

data class FutureTripsResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null,
): ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val myTrips: List<IxteToPayload>?,
        val responsibleTrips: List<IxteToPayload>?,
        val managerTrips: List<IxteToPayload>?,
    ): ApiResponse.ApiResult
}
