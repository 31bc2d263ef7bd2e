/*
 * Gson fills this immutable payload from a JSON object keyed code, label, description and show.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

data class ServiceActionPayload(
    @SerializedName("code")
    val code: String,

    @SerializedName("label")
    val label: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("show")
    val show: Boolean
)
