/*
 * Models a reply whose nullable Result carries a list of Payload entries. Gson maps snake_case
 * JSON keys onto Payload's camelCase fields through SerializedName, while fields without that
 * annotation keep their Kotlin names as keys.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class PendingAcceptationsResponse(
        val id: String,
        override val result: Result?,
        override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * Renaming serviceId or orderId leaves the JSON keys unchanged because of the annotations, but
     * renaming type changes its key.
     */
    data class Payload(
            @SerializedName(value = "service_id")
            val serviceId: Long,
            @SerializedName(value = "order_id")
            val orderId: Long,
            val type: Int
    )

    /**
     * error_code has no override, so ApiResult does not declare it.
     */
    data class Result(
            override val result: Boolean,
            override val error: String,
            val error_code: String,
            override val locale: String,
            override val currency_code: String,
            val data: List<Payload>
    ) : ApiResponse.ApiResult

}
