package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import api.ApiResponse.ApiError
import api.ApiResponse.ApiResult
import com.google.gson.annotations.SerializedName

/**
 * ignoredError is still a constructor property, so equals, hashCode and copy compare it; error
 * reads its value.
 */
data class CyroNorFormOrderResponse(
    val session: String?,
    val id: String,
    @SerializedName("error") private val ignoredError: ApiError?,
    override val result: Result?
) : ApiResponse {
    // The response-level error is exposed from the constructor value.
    override val error: ApiError?
        get() = ignoredError

    /**
     * Written by hand so the text shows error like the exposed property; the generated
     * toString would print ignoredError instead.
     */
    override fun toString(): String =
        "CyroNorFormOrderResponse(session=$session, id=$id, error=$error, result=$result)"

    /**
     * error_code has no SerializedName, so Gson reads it from the key of the same name. A null
     * tickets list differs from an empty one.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val tickets: List<CyroNorTicket>?
    ) : ApiResult {

        data class CyroNorTicket(
            @SerializedName("cyronor_ticket_id") val ticketId: Int?,
            @SerializedName("cyronor_ticket_order_id") val ticketOrderId: Int?,
            @SerializedName("cyronor_ticket_passenger_id") val passengerId: Int?,
            @SerializedName("cyronor_ticket_user_id") val userId: Int?,
            @SerializedName("cyronor_ticket_service_id") val serviceId: Int?,
            @SerializedName("cyronor_ticket_number") val number: String?,
            @SerializedName("cyronor_ticket_totalcost") val totalCost: Float?,
            @SerializedName("cyronor_ticket_ticketfare") val ticketFare: Float?,
            @SerializedName("cyronor_ticket_tickettax") val ticketTax: Float?,
            @SerializedName("cyronor_ticket_fee") val fee: Float?,
            @SerializedName("cyronor_ticket_return_fee") val returnFee: Float?,
            @SerializedName("cyronor_ticket_penalty") val penalty: Float?
        )
    }
}
