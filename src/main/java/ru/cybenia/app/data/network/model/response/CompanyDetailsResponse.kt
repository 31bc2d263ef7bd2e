/*
 * Describes a reply carrying one company's payload and its parent company's name inside a nested
 * Result, next to an id; result is nullable and error defaults to null, so either may be absent.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload
import com.google.gson.annotations.SerializedName

data class CompanyDetailsResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null,
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val company: CompanyPayload,
        @SerializedName("company_parent_name")
        val companyParentName: String,
    ) : ApiResponse.ApiResult
}
