/*
 * Models a service-list reply inside a response envelope: an id, plus a Result or an ApiError,
 * both nullable. The Result adds per-company service entries to the status fields.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class ServiceResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {
    data class Result(
        override val result: Boolean,
        val error_code: String,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val services: List<ServiceDigestResponse>?
    ) : ApiResponse.ApiResult {
        data class ServiceDigestResponse(
            @SerializedName("company_id")
            val companyId: Long?,
            @SerializedName("services_types_id")
            val serviceTypeId: Int?,
            val enable: Boolean?
        )
    }
}
