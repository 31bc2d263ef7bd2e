/*
 * Holds a booking reply: a request id plus either a Result or an ApiError, both typed through the
 * ApiResponse contract.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class AlraBexBookingResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    /**
     * Adds error_code, nullable service and order ids, optional info and a required expiresAt
     * string to the shared result fields.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val serviceId: Long?,
        val orderId: Long?,
        val info: String?,
        val expiresAt: String
    ) : ApiResponse.ApiResult
}
