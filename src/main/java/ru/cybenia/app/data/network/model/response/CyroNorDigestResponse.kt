/*
 * Models a reply holding an id, an optional result and an optional error, shaped to meet the
 * ApiResponse contract.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

import com.google.gson.annotations.SerializedName

data class CyroNorDigestResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * Adds order, service, sum and details to the shared status fields; these four are nullable,
     * while error_code has no annotation and so keeps its Kotlin name as its key.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        @SerializedName("order_id")
        val orderId: Int?,
        @SerializedName("service_id")
        val serviceId: Int?,
        @SerializedName("sum")
        val sum: Int?,
        @SerializedName("details")
        val details: String?
    ) : ApiResponse.ApiResult
}
