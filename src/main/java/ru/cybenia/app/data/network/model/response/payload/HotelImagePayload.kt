/*
 * Gson model for one hotel image, mapping prefixed snake_case response keys to short property
 * names.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

/**
 * hotelId ties each image to its hotel; width and height are read as plain integers.
 */
data class HotelImagePayload(
    @SerializedName("hotel_images_id") val id: Long,
    @SerializedName("hotel_images_hotel_id") val hotelId: Long,
    @SerializedName("hotel_images_url") val imageUrl: String,
    @SerializedName("hotel_images_width") val width: Int,
    @SerializedName("hotel_images_height") val height: Int
)
