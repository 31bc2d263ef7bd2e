/*
 * Models the JSON reply that lists railway stations, read through Gson annotations. The top-level
 * object carries an id and the ApiResponse result or error. Its Result holds the ApiResult status
 * fields and turns the ufs_stations array into a list of Payload entries.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class RailwayStationListResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
): ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        @SerializedName(value = "ufs_stations")
        val stations: List<Payload>
    ): ApiResponse.ApiResult

    /**
     * One station entry. Gson binds each property to a train_location_* JSON key through
     * SerializedName. Every field is nullable, so callers must handle absent values.
     */
    data class Payload(
        @SerializedName(value = "train_location_id")
        val id: Long?,
        @SerializedName(value = "train_location_name")
        val name: String?,
        @SerializedName(value = "train_location_parent_name")
        val parentName: String?,
        @SerializedName(value = "train_location_region_name")
        val regionName: String?,
        @SerializedName(value = "train_location_type")
        val stationType: String?,
    )
}
