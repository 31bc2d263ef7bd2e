/*
 * Models the JSON reply to a restore request, which Gson reads into nested data classes. The outer
 * envelope carries an id, a result and an optional API error, and implements the shared
 * ApiResponse and ApiResult contracts. The result holds restore details: a time limit,
 * price-change data and per-kind rebooking blocks, any of which may be absent.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The error defaults to null, so a reply without an error object still builds.
 */
data class RestoreResponse(
    val id: String,
    override val result: Result,
    override val error: ApiResponse.ApiError? = null,
) : ApiResponse {

    /**
     * Besides the ApiResult members, it adds error_code and the restore details, whose JSON key is
     * the property name itself.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val serviceRestoreInfo: RestoreInfo,
    ) : ApiResponse.ApiResult {

        data class RestoreInfo(
            val timeLimit: String?,
            val isPriceChanged: Boolean?,
            val oldPrice: Double?,
            val newPrice: Double?,
            val trainRebook: TrainRebook?,
            val aviaRebook: Any?,
            val hotelRebook: HotelRebook?,
            val busRebook: Any?,
            val alraBexRebook: Any?,
            @SerializedName("seats_count")
            val seatsCount: Int?,
        ) {
            data class TrainRebook(
                val date: String,
                @SerializedName("train_rebook_staions")
                val trainRebookStations: TrainRebookStation?,
                @SerializedName("train_rebook_users")
                val trainRebookUsers: List<TrainUser>?,
                @SerializedName("train_rebook_info")
                val trainRebookInfo: TrainRebookInfo?,
                val result: Boolean?,
            ) {
                data class TrainRebookInfo(
                    @SerializedName("train_brand")
                    val trainBrand: String?,
                    @SerializedName("train_category")
                    val trainCategory: String?,
                    @SerializedName("train_code")
                    val trainCode: String?,
                    @SerializedName("car_num")
                    val carNum: String?,
                    @SerializedName("car_class")
                    val carClass: String?,
                    @SerializedName("car_type")
                    val carType: String?,
                    @SerializedName("car_category")
                    val carCategory: String?,
                )

                data class TrainRebookStation(
                    @SerializedName("departure_station_name")
                    val departureStationName: String?,
                    @SerializedName("arrival_station_name")
                    val arrivalStationName: String?,
                    @SerializedName("departure_station_id")
                    val departureStationId: String?,
                    @SerializedName("arrival_station_id")
                    val arrivalStationId: String?,
                )

                /**
                 * Plain camelCase keys; each entry ties a user to a document and a place.
                 */
                data class TrainUser(
                    val userId: Int?,
                    val documentId: Int?,
                    val placeId: Int?,
                )
            }

            /**
             * Gson does not check Kotlin nullability, so hasRooms can hold false when the key is
             * missing.
             */
            data class HotelRebook(
                @SerializedName("has_rooms")
                val hasRooms: Boolean
            )
        }
    }
}
