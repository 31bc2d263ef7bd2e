/*
 * Maps the reply to a transfer booking: an ApiResponse whose nullable result adds service and
 * order ids and a time limit held as an unparsed string.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class TransferBookingResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val serviceId: Long,
        val orderId: Long,
        val timeLimit: String
    ) : ApiResponse.ApiResult
}
