/*
 * Models a reply carrying support contact details, wrapped in the same envelope of id, nullable
 * Result and nullable ApiError.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class SupportLinksResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        @SerializedName("support_phone")
        val supportPhone: String?,
        @SerializedName("support_email")
        val supportEmail: String?
    ) : ApiResponse.ApiResult
}
