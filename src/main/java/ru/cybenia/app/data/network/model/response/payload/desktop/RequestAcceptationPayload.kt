/*
 * Describes a request awaiting acceptance, tying a trip order and one of its services to a company
 * and a deadline.
 */
package ru.cybenia.app.data.network.model.response.payload.desktop

import com.google.gson.annotations.SerializedName

/**
 * The JSON key order_id lands in tripId; type has no SerializedName, so its key is type.
 */
data class RequestAcceptationPayload(
    @SerializedName("order_id")
    val tripId: Long,

    @SerializedName("service_id")
    val serviceId: Long,

    @SerializedName("company_name")
    val companyName: String,

    @SerializedName("deadline_date")
    val deadlineDate: String,

    val type: Int
)
