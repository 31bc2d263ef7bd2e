/*
 * Models the reply to annulling an order, with id, optional session, and nullable error and
 * result.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class CyroNorAnnulOrderResponse(
    val id: String,
    override val error: ApiResponse.ApiError?,
    override val result: Result?,
    val session: String?,
) : ApiResponse {

    /**
     * Pairs a success flag with error text, error code, locale and currency.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String
        ) : ApiResponse.ApiResult
}
