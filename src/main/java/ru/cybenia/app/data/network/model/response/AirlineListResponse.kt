package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import api.ApiResponse.ApiError
import api.ApiResponse.ApiResult
import com.google.gson.annotations.SerializedName

data class AirlineListResponse(
    val id: String,
    override val result: Result?,
    @SerializedName("error") private val ignoredError: ApiError?
) : ApiResponse {

    // The response-level error is exposed from the constructor value.
    override val error: ApiError?
        get() = ignoredError

    /**
     * Written by hand so the text shows error, matching the exposed property, not
     * ignoredError.
     */
    override fun toString(): String =
        "AirlineListResponse(id=$id, result=$result, error=$error)"

    /**
     * isLowcoster is read as a number, not a Boolean.
     */
    data class AirlinePayload(
        @SerializedName("airline_id") val id: Long,
        @SerializedName("airline_code") val code: String,
        @SerializedName("airline_name") val name: String,
        @SerializedName("airline_is_lowcoster") val isLowcoster: Int
    )

    /**
     * error_code has no SerializedName, so Gson reads it from the key of the same name.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val airlines: List<AirlinePayload>
    ) : ApiResult
}
