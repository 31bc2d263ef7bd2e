/*
 * Describes one roomer tied to a hotel service, as Gson maps it from snake_case JSON keys onto
 * these camelCase properties.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

data class HotelRoomerPayload(
    @SerializedName("hotel_roomer_id")
    val id: Long,
    @SerializedName("hotel_roomer_service_id")
    val serviceId: Long,
    @SerializedName("hotel_roomer_hotel_service_id")
    val hotelServiceId: Long,
    @SerializedName("hotel_roomer_person_id")
    val roomerId: Long,
    @SerializedName("hotel_roomer_first_name")
    val roomerFirstName: String,
    @SerializedName("hotel_roomer_user_first_name")
    val roomerUserFirstName: String,
    @SerializedName("hotel_roomer_user_last_name")
    val roomerUserLastName: String,
    @SerializedName("hotel_roomer_last_name")
    val roomerLastName: String,
    @SerializedName("user_sex")
    val roomerSex: String?
)
