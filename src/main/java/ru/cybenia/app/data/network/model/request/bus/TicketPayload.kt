/*
 * Holds a ticket's id, penalty, return amount and return fee, all nullable, which Gson maps to
 * JSON keys prefixed with ticket_.
 */
package ru.cybenia.app.data.network.model.request.bus

import base.RequestParams
import com.google.gson.annotations.SerializedName

data class TicketPayload(
    @SerializedName("ticket_id")
    val id: Long?,
    @SerializedName("ticket_penalty")
    val penalty: Double?,
    @SerializedName("ticket_return_amount")
    val returnAmount: Double?,
    @SerializedName("ticket_return_fee")
    val returnFee: Double?
) : RequestParams
