/*
 * Describes the JSON reply for a travel plan. An id and an optional result or error are wrapped in
 * the ApiResponse envelope, and the result holds per-user plans of service segments. Gson reads
 * snake_case keys through SerializedName; the other fields take their property names as keys.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class TravelPlanResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {
    /**
     * Besides the ApiResult fields, error_code is a field of its own here.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val userTravelPlan: List<TravelPlanPayload>
    ) : ApiResponse.ApiResult

    data class TravelPlanPayload(
        val userId: Long,
        val travelPlan: List<TravelPlanSegmentPayload>
    )

    /**
     * Because latitude and longitude are typed Any, Gson fills in whatever JSON type arrives, such
     * as a Double for a number.
     */
    data class TravelPlanSegmentPayload(
        @SerializedName("service_type") val serviceType: String,
        @SerializedName("service_id") val serviceId: Long,
        @SerializedName("service_start_date") val serviceStartDate: String,
        @SerializedName("service_name") val serviceName: String,
        @SerializedName("service_description") val serviceDescription: String,
        @SerializedName("service_comment") val serviceComment: String,
        @SerializedName("service_current_status") val serviceCurrentStatus: Int,
        @SerializedName("service_last_ticket_date") val serviceLastTicketDate: String,
        val latitude: Any,
        val longitude: Any,
    )
}
