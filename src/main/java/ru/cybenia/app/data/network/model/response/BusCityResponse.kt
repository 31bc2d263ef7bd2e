/*
 * Gson-mapped response envelope whose result adds an error code and an optional cities wrapper,
 * matching JSON that nests the list under cities.city.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.BusCityPayload

data class BusCityResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null,
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val cities: CitiesPayload?,
    ) : ApiResponse.ApiResult

    /**
     * This extra level mirrors the JSON shape, so callers must unwrap cities before reading city.
     * Both the wrapper and its list may be null.
     */
    data class CitiesPayload(
        val city: List<BusCityPayload>?
    )
}
