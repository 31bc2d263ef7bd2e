/*
 * Models a train booking digest reply in the same envelope, whose Result adds service and order
 * ids, a pnr and a timelimit, all declared non-null.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class TrainBookingDigestResponse(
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
        val serviceId: Long,
        val orderId: Long,
        val pnr: String,
        val timelimit: String
    ) : ApiResponse.ApiResult
}
