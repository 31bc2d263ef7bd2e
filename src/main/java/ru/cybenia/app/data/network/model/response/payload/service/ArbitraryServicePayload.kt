/*
 * Holds one service entry of a response as Gson reads it, with its amounts, a numeric status and a
 * nested list of ServiceActionPayload objects that Gson builds from the service_actions array.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

data class ArbitraryServicePayload(
    @SerializedName("arbitrary_service_id")
    val arbitraryServiceId: Long?,
    @SerializedName("service_base_service_id")
    val baseServiceId: Long?,

    @SerializedName("arbitrary_service_order_id")
    val arbitraryServiceOrderId: Long?,
    @SerializedName("service_id")
    val serviceId: Long?,
    @SerializedName("title")
    val serviceTitle: String?,
    @SerializedName("arbitrary_service_date")
    val date: String?,
    @SerializedName("arbitrary_service_totalcost")
    val serviceTotalCost: Double?,
    @SerializedName("arbitrary_service_fee")
    val fee: Double?,
    @SerializedName("arbitrary_service_return_fee")
    val returnFee: Double?,
    @SerializedName("arbitrary_service_penalty")
    val penalty: Double?,
    @SerializedName("service_current_status")
    val status: Int?,
    @SerializedName("service_actions")
    val actions: List<ServiceActionPayload>?,

    val serviceDescription: String?,
    val description: String?,
    val serviceDate: String?
)
