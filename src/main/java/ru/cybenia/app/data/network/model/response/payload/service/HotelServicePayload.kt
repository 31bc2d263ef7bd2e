/*
 * Holds one hotel booking service as Gson reads it from a network response. The outer class
 * carries the booking itself: dates, check-in and check-out values, room and meal text,
 * cancellation terms, money amounts, and status and approval codes. Three fields are filled from
 * nested JSON: hotelMultiInfo from an object, and acceptationGroup and actions from arrays. Dates
 * and times stay as raw strings, and money stays as Double, so any parsing or rounding falls to
 * the code that reads these values. The class declares no methods; equality and copy come only
 * from the data class.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload

/**
 * Gson fills this class from JSON keys, not from its constructor, so any key absent from the
 * response leaves that property null even where its type says non-null; only alleVo is
 * declared nullable. hotelMultiInfo and alleVo carry no SerializedName, so their JSON keys
 * are the property names themselves, and renaming either property changes the key it reads.
 */
data class HotelServicePayload(
    @SerializedName("hotel_service_id") val id: Long,
    @SerializedName("service_id") val serviceId: Long,

    @SerializedName("hotel_service_date") val date: String,
    @SerializedName("hotel_service_hotel_id") val hotelId: Long,
    @SerializedName("hotel_service_room_name") val roomName: String,
    @SerializedName("hotel_service_room_description") val roomDescription: String,
    @SerializedName("hotel_service_cancellation_policy") val cancellationPolicy: String,
    @SerializedName("hotel_service_cancel_last_date") val cancelLastDate: String,

    @SerializedName("hotel_service_check_in_date") val checkInDate: String,
    @SerializedName("hotel_service_check_out_date") val checkOutDate: String,

    @SerializedName("hotel_service_check_in_time") val checkInTime: String,
    @SerializedName("hotel_service_check_out_time") val checkOutTime: String,

    @SerializedName("hotel_meal_descr") val mealDescription: String,

    @SerializedName("hotel_service_price") val price: Double,
    @SerializedName("hotel_service_fee") val fee: Double,
    @SerializedName("hotel_service_return_fee") val returnFee: Double,
    @SerializedName("hotel_service_penalty") val penalty: Double,
    @SerializedName("service_current_status") val status: Int,

    @SerializedName("providerName") val providerName: String,
    val hotelMultiInfo: HotelInfo,

    @SerializedName("service_approval_status") val serviceApprovalStatus: Int,
    @SerializedName("service_accept") val serviceAccept: Int,
    @SerializedName("service_init_accept") val serviceAcceptInitiatorId: Long,
    @SerializedName("service_acceptor_id") val acceptorId: Long,
    @SerializedName("acceptationGroup") val acceptationGroup: List<ServiceAcceptationGroupPayload>,
    @SerializedName("service_actions") val actions: List<ServiceActionPayload>,

    val alleVo: List<AlleVoRestrictionPayload>?
) {
    // Gson fills this class from the object under the key "hotelMultiInfo", and the same rule
    // holds here as for the outer class: a missing key leaves that field null. The hotel's own
    // check-in and check-out times are separate from the booking's times in the outer class, and
    // the two may differ. Latitude and longitude arrive as strings and must be parsed before any
    // numeric use. The amenityIndex key fills a single String, not a list.
    data class HotelInfo(
        @SerializedName("hotel_id") val id: Long,
        @SerializedName("hotel_region_id") val regionId: Long,
        @SerializedName("hotel_name") val name: String,
        @SerializedName("hotel_kind") val type: String,
        @SerializedName("hotel_description") val description: String,
        @SerializedName("hotel_country") val country: String,
        @SerializedName("hotel_country_code") val countryCode: String,
        @SerializedName("hotel_city") val city: String,
        @SerializedName("hotel_address") val address: String,
        @SerializedName("hotel_check_in_time") val checkInTime: String,
        @SerializedName("hotel_check_out_time") val checkOutTime: String,
        @SerializedName("hotel_latitude") val latitude: String,
        @SerializedName("hotel_longitude") val longitude: String,
        @SerializedName("hotel_email") val email: String,
        @SerializedName("hotel_phone") val phone: String,
        @SerializedName("hotel_thumbnail") val thumbnail: String,
        @SerializedName("hotel_star_rating") val starRating: Int,
        @SerializedName("ratingTotal") val ratingTotal: Double,
        @SerializedName("amenityIndex") val amenities: String,
        @SerializedName("multiimages") val hotelImages: HotelImagesPayload
    )
}
