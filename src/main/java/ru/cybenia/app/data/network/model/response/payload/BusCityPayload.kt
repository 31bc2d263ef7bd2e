/*
 * City record read by Gson; each field is nullable, so missing keys are tolerated.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

data class BusCityPayload(
    @SerializedName("city_id")
    val cityId: Long?,
    val name: String?,
    val region: String?
)
