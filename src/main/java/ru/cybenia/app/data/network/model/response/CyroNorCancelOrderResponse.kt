/*
 * Models the reply to cancelling an order; result and session may be null, but error is declared
 * non-nullable.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class CyroNorCancelOrderResponse(
    val session: String?,
    override val result: Result?,
    override val error: ApiResponse.ApiError,
    val id: String
) : ApiResponse {

    /**
     * Same fields as the annul result.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String
    ) : ApiResponse.ApiResult
}
