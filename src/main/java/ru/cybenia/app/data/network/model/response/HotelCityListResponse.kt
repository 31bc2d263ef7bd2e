/*
 * Describes a hotel city list response, where a result holds city records, each with names,
 * country, location text and coordinates. Gson annotations map the JSON keys onto the property
 * names.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class HotelCityListResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        @SerializedName("records") val resultList: List<Payload>
    ) : ApiResponse.ApiResult

    data class Payload(
        @SerializedName("id") val id: Long,
        @SerializedName("type") val type: String,
        @SerializedName("name") val fullName: String,
        @SerializedName("shortName") val name: String,
        @SerializedName("countryCode") val countryCode: String,
        @SerializedName("location") val location: String,
        @SerializedName("detailedLocation") val detailedLocation: String,
        @SerializedName("lat") val latitude: Double,
        @SerializedName("lng") val longitude: Double
    )
}
