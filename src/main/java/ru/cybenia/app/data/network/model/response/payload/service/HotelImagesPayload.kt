/*
 * Holds hotel images that Gson reads from the "multiimage" key; the list is null when that key is
 * missing.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.HotelImagePayload

data class HotelImagesPayload(
    @SerializedName("multiimage")
    val hotelImages: List<HotelImagePayload>?
)
