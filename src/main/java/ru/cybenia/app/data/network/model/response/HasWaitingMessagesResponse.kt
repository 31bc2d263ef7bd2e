/*
 * Describes a response that reports whether messages are waiting, with a request id and either an
 * API error or a result.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class HasWaitingMessagesResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val hasWaiting: Boolean
    ) : ApiResponse.ApiResult
}
