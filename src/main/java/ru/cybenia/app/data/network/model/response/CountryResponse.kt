/*
 * Holds a country reply as an id, an optional Result and an error that stays null unless supplied.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class CountryResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
): ApiResponse {

    /**
     * Overrides the shared ApiResult status fields and adds an error code and the country.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val country: CountryPayload
    ): ApiResponse.ApiResult
}
