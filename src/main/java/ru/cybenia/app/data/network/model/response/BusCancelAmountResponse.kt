/*
 * Gson-mapped response envelope made of an id, an optional result and an error that defaults to
 * null. The result carries the shared ApiResult fields plus an error code, service and order ids,
 * tickets, a total penalty, return flags and a warning, most of them nullable.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.request.bus.TicketPayload

data class BusCancelAmountResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null,
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val serviceId: Long?,
        val orderId: Long?,
        val tickets: List<TicketPayload>?,
        val totalPenalty: Double?,
        @SerializedName("undefined_return_amount") val undefinedReturnAmount: Boolean?,
        @SerializedName("able_partial_returning") val ablePartialReturning: Boolean?,
        val warning: String?,
    ) : ApiResponse.ApiResult
}
