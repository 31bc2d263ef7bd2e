/*
 * Models the server response for a company's trip expense list, read through Gson annotations: an
 * envelope holding a request id, an optional Result and an optional ApiError, both exposed through
 * ApiResponse. Result carries status, locale and currency fields plus the list of expense entries.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import api.ApiResponse.ApiError
import api.ApiResponse.ApiResult
import com.google.gson.annotations.SerializedName

class GetCompanyTripExpenseResponse(
    private val id: String,
    override val result: Result?,
    error: ApiError?,
) : ApiResponse {
    /**
     * Only read access to the constructor's id; the property itself stays private.
     */
    fun getId() = id

    // The error passed to the constructor is stored and reported by getError.
    override val error: ApiError? = error

    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val companyTalleTraList: List<CompanyTripExpensePayload>?,
    ) : ApiResult

    /**
     * Every field is nullable, so an entry with missing JSON keys still deserializes, leaving
     * those fields null.
     */
    data class CompanyTripExpensePayload(
        @SerializedName("company_trip_expenses_list_id") val id: Long?,
        @SerializedName("company_trip_expenses_list_company_id") val companyId: Long?,
        @SerializedName("company_trip_expenses_list_value") val value: String?,
        @SerializedName("company_trip_expenses_list_mark_to_delete") val markToDelete: Int?,
        @SerializedName("company_trip_expenses_list_created_at") val createdAt: String?,
        @SerializedName("company_trip_expenses_list_updated_at") val updatedAt: String?,
    )
}
