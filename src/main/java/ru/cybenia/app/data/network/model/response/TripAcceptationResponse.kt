/*
 * Describes the JSON reply carrying an order's approval state, exposed through ApiResponse with a
 * nullable Result and ApiError.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class TripAcceptationResponse(
        val id: String,
        override val result: Result?,
        override val error: ApiResponse.ApiError?
) : ApiResponse {

    /**
     * Maps the order_approve_ keys onto status, initiatorComment and initiator, the last two
     * nullable; isApprovalNeeded and haveApprovalSchemes match JSON keys by name.
     */
    data class Result(
            override val result: Boolean,
            override val error: String,
            override val locale: String,
            val error_code: String,
            override val currency_code: String,
            @SerializedName("order_approve_status") val status: Int,
            @SerializedName("order_approve_initiator_comment") val initiatorComment: String?,
            @SerializedName("order_approve_initiator") val initiator: Long?,
            val isApprovalNeeded: Boolean,
            val haveApprovalSchemes: Boolean
    ) : ApiResponse.ApiResult
}
