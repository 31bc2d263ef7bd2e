/*
 * Models a calendar API reply: an id, a nullable result carrying optional data and extension
 * strings, and a nullable error.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

class CalendarResponse(
    val id: String,
    override val result: Result?,
    error: ApiResponse.ApiError?
) : ApiResponse {
    /**
     * Taken from a plain constructor parameter and stored in this overriding property.
     */
    override val error: ApiResponse.ApiError? = error

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val data: String?,
        val extension: String?,
    ) : ApiResponse.ApiResult
}
