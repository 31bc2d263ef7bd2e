/*
 * Holds a reply that lists a user's searches: a request id with either a Result or an ApiError,
 * where the Result carries the shared ApiResult fields plus a nullable list of Payload entries.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class UserSearchesResponse(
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
        val data: List<Payload>?
    ) : ApiResponse.ApiResult {

        /**
         * Every Payload property is nullable, so callers must handle absent values; the four
         * annotated properties are read from snake_case JSON keys, the rest from keys matching
         * their own names.
         */
        data class Payload(
            val field: String?,
            val ask: String?,
            val answer: String?,
            val count: Int?,
            val hotelType: String?,
            val hotelCountryCode: String?,
            val hotelLocation: String?,
            val hotelDetailedLocation: String?,
            val hotelSubtype: String?,
            @SerializedName("place_lat")
            val latitude: String?,
            @SerializedName("place_lng")
            val longitude: String?,
            @SerializedName("region_name")
            val regionName: String?,
            @SerializedName("ufs_station_type")
            val ufsStationType: String?
        )
    }
}
