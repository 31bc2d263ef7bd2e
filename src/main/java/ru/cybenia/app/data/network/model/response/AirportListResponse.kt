/*
 * Models a Gson-read JSON reply listing airports in full form, with the same envelope as the short
 * list: an id, a nullable Result implementing ApiResult, and an optional ApiError.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import api.ApiResponse.ApiError
import api.ApiResponse.ApiResult
import com.google.gson.annotations.SerializedName

data class AirportListResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiError?
) : ApiResponse {

    /**
     * Unlike the short reply, airports is declared non-null while Result itself is nullable, so
     * the null check falls on result rather than on the list.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val airports: List<Payload>
    ) : ApiResult

    /**
     * Each SerializedName maps a prefixed JSON key, such as airport_code_iata, onto a shorter
     * property; only the two country fields are declared nullable.
     */
    data class Payload(
        @SerializedName("airport_id")
        val id: Long,
        @SerializedName("airport_parent_id")
        val parentId: Long,
        @SerializedName("airport_code_iata")
        val codeIata: String,
        @SerializedName("airport_name")
        val name: String,
        @SerializedName("country_name")
        val countryName: String?,
        @SerializedName("country_code")
        val countryCode: String?
    )
}
