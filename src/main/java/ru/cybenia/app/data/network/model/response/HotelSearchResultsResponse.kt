/*
 * Holds the hotel search reply as Gson-annotated data classes. HotelSearchResultsResponse wraps an
 * id and an optional Result. Result carries the status, locale, currency and hotel list, and each
 * Payload describes one hotel along with its nested amenity codes.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload
import com.google.gson.annotations.SerializedName

/**
 * Implements ApiResponse, which is why result and error are overrides; result is nullable, so
 * callers must check it before reading the hotel list.
 */
data class HotelSearchResultsResponse(
    val id: String,
    override val result: Result?,
    // Always built without an error
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * The JSON key exist is read into resultList, so that annotation must match the server key;
     * alleVo is the only nullable member, the one list allowed to be absent.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        @SerializedName("exist")
        val resultList: List<Payload>,
        val hasData: Boolean,
        val alleVo: List<AlleVoRestrictionPayload>?,
    ) : ApiResponse.ApiResult

    /**
     * Several properties are renamed from their JSON keys: kind becomes type, has_free_rooms
     * becomes hasOnlineConfirmation, hotel_is_company_favorited becomes isRecommended and
     * hotel_is_favorited becomes isFavorite. Coordinates arrive as strings, and the five flags
     * plus amenities are nullable.
     */
    data class Payload(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("kind")
        val type: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("latitude")
        val latitude: String,
        @SerializedName("longitude")
        val longitude: String,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("ratingTotal")
        val ratingTotal: Double,
        @SerializedName("ratingVerbose")
        val ratingVerbose: String,
        @SerializedName("star_rating")
        val starRating: Int,
        @SerializedName("amenityIndex")
        val amenitiesIndex: String,
        @SerializedName("price")
        val price: Double,
        @SerializedName("variant_id")
        val variantId: String,
        @SerializedName("is_corporate")
        val isCorporate: Boolean?,
        @SerializedName("has_meal")
        val hasMeal: Boolean?,
        @SerializedName("has_free_rooms")
        val hasOnlineConfirmation: Boolean?,
        @SerializedName("hotel_is_company_favorited")
        val isRecommended: Boolean?,
        @SerializedName("hotel_is_favorited")
        val isFavorite: Boolean?,
        @SerializedName("amenities")
        val amenities: List<AmenityPayload>?
    ) {

        /**
         * Each amenity is kept only as its code string, separate from the amenitiesIndex string
         * above.
         */
        data class AmenityPayload(val code: String)

    }

}
