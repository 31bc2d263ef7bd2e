/*
 * Holds the JSON response for orders awaiting pre-approval, mapped by Gson. The outer envelope
 * carries a request id, a nullable Result and an optional ApiError. Result adds status fields,
 * locale, currency and a nullable list of orders. Each order is a PreApprovedTripPayload.
 */
package ru.cybenia.app.data.network.model.response.trip

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class GetOrdersForPreApprovalResponse(
        val id: String,
        override val result: Result?,
        override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * No property here has SerializedName, so each JSON key must match its property name exactly,
     * such as error_code.
     */
    data class Result(
            override val result: Boolean,
            override val error: String,
            val error_code: String,
            override val locale: String,
            override val currency_code: String,
            val orders: List<PreApprovedTripPayload>?
    ) : ApiResponse.ApiResult

    /**
     * Every field is nullable, so a key missing from an order leaves that field null. Start and
     * end dates stay raw strings and are not parsed here.
     */
    data class PreApprovedTripPayload(
            @SerializedName("order_id")
            val tripId: Long?,
            @SerializedName("order_description")
            val description: String?,
            @SerializedName("order_pre_approval_trip_aim")
            val tripAim: String?,
            @SerializedName("order_pre_approval_destination_city")
            val destinationCity: String?,
            @SerializedName("order_pre_approval_total_travel_budget")
            val totalTravelBudget: Double?,
            @SerializedName("order_total")
            val total: Double?,
            @SerializedName("order_pre_approval_end_date")
            val endDate: String?,
            @SerializedName("order_pre_approval_start_date")
            val startDate: String?,
            @SerializedName("order_pre_approval_budget_limit")
            val budgetLimit: Boolean?
    )
}
