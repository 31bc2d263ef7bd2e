/*
 * Holds an id and either a result or an error, where the error defaults to null. The result adds
 * an error code and keeps hotelService as a raw JsonElement left unparsed here.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.JsonElement

data class BookRoomResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val hotelService: JsonElement
    ) : ApiResponse.ApiResult
}
