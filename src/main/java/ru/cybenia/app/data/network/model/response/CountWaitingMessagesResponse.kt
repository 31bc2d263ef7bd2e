/*
 * Holds the reply to a request for waiting-message counts: an id, a nullable result, and an error
 * that defaults to null.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class CountWaitingMessagesResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * Every waiting flag and count is nullable, so each can be absent on its own.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,

        val hasWaitingAll: Boolean?,
        val countWaitingAll: Int?,
        val hasWaitingMy: Boolean?,
        val countWaitingMy: Int?
    ) : ApiResponse.ApiResult
}
