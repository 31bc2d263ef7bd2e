/*
 * Describes the JSON of a bus variant search for Gson: an envelope holds an id plus either a
 * result or an error, and the result nests directions, each pairing two cities with its bus
 * variants. @Keep stops shrinking from renaming the classes and fields, because Gson matches JSON
 * keys to field names.
 */
package ru.cybenia.app.data.network.model.response

import androidx.annotation.Keep
import api.ApiResponse
import api.ApiResponse.ApiError
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.BusCityPayload

/**
 * The error default applies only to Kotlin callers; any key absent from the JSON is left null.
 */
@Keep
data class BusVariantResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiError? = null,
) : ApiResponse {

    @Keep
    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val directions: List<BusDirectionPayload>?,
    ) : ApiResponse.ApiResult

    /**
     * Holds the variants for one pair of cities; each field may be null.
     */
    @Keep
    data class BusDirectionPayload(
        val requestId: Long?,
        val cityFrom: BusCityPayload?,
        val cityTo: BusCityPayload?,
        val variants: List<BusVariantPayload>?,
    )

    @Keep
    data class BusVariantPayload(
        val variantId: String?,
        val from: String?,
        @SerializedName("from_address")
        val fromAddress: String?,
        val to: String?,
        @SerializedName("to_address")
        val toAddress: String?,
        @SerializedName("race_number")
        val raceNumber: String?,
        @SerializedName("race_name")
        val raceName: String?,
        val cost: Double?,
        val fee: Double?,
        @SerializedName("total_cost")
        val totalCost: Double?,
        @SerializedName("place_select_fee")
        val placeSelectFee: Double?,
        @SerializedName("departure_date")
        val departureDate: String?,
        val duration: Long?,
        @SerializedName("arrival_date")
        val arrivalDate: String?,
        @SerializedName("free_places_quantity")
        val freePlacesQuantity: Int?,
        @SerializedName("total_places_quantity")
        val totalPlacesQuantity: Int?,
        val carrier: String?,
        @SerializedName("bus_model")
        val busModel: String?,
        @SerializedName("can_select_place")
        val canSelectPlace: Boolean?,
        @SerializedName("is_auto_select_tariff")
        val isAutoSelectTariff: Boolean?,
        @SerializedName("allowed_max_passengers")
        val allowedMaxPassengers: Int?,
        @SerializedName("additional_info")
        val additionalInfo: String?,
    )
}
