/*
 * One seat with its number, select fee and selectable flag, all nullable so missing keys still
 * parse.
 */
package ru.cybenia.app.data.network.model.response.payload.service

import com.google.gson.annotations.SerializedName

data class SeatPayload(
    @SerializedName("seat_number")
    val seatNumber: String?,
    @SerializedName("select_fee")
    val selectFee: Double?,
    val selectable: Boolean?
)
