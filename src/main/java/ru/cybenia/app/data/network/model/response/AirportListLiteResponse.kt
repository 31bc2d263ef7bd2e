/*
 * Models a Gson-read JSON reply listing airports in short form: an envelope with an id, a Result
 * implementing ApiResult, and an optional ApiError.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import api.ApiResponse.ApiError
import api.ApiResponse.ApiResult
import com.google.gson.annotations.SerializedName

data class AirportListLiteResponse(
    val id: String,
    override val result: Result,
    override val error: ApiError?
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val airports: List<AirportPayload>?
    ) : ApiResult

    /**
     * Every field is nullable, so a key absent from the JSON leaves that field null; p_id and c_id
     * map onto pId and cId.
     */
    data class AirportPayload(
        val id: Long?,
        @SerializedName("p_id")
        val pId: Long?,
        @SerializedName("c_id")
        val cId: Long?,
        val iata: String?,
        val name: String?
    )
}
