/*
 * Holds a reply made of an id, a nullable Result and a nullable error that defaults to null, typed
 * through the ApiResponse interfaces.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class HotelStartSearchResponse(
        val id: String,
        override val result: Result?,
        override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * Adds the Long fields requestId and hotelsTotal beside the status, locale and currency fields
     * that ApiResult requires.
     */
    data class Result(
            override val result: Boolean,
            override val error: String,
            override val locale: String,
            val error_code: String,
            override val currency_code: String,
            val requestId: Long,
            val hotelsTotal: Long
    ) : ApiResponse.ApiResult
}
