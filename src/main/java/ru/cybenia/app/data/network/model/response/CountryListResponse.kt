/*
 * Holds the reply to a request for the country list, in the shared ApiResponse envelope.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class CountryListResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * Besides the required status fields, the result carries the full country list.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,

        val countries: List<CountryPayload>
    ) : ApiResponse.ApiResult
}
