/*
 * Gson model for one named analytic value attached to an order.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

/**
 * The value stays a raw String, whatever type it represents.
 */
data class OrderAnalyticPayload(
    @SerializedName("analytic_id") val id: Long,
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("analytic_name") val name: String,
    @SerializedName("order_analytic_value") val value: String
)
