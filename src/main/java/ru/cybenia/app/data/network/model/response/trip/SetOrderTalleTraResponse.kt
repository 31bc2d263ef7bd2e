/*
 * Models a trip response with a request id, a non-null result and an error that defaults to null.
 * Its result adds the trip expenses id and a list of per-expense payloads to the
 * ApiResponse.ApiResult status fields.
 */
package ru.cybenia.app.data.network.model.response.trip

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class SetOrderTalleTraResponse(
        val id: String,
        override val result: Result,
        override val error: ApiResponse.ApiError? = null) : ApiResponse {

    /**
     * SerializedName maps the snake_case JSON keys to these names. talleTra may be null, not
     * only empty.
     */
    data class Result(
            override val currency_code: String,
            override val error: String,
            override val locale: String,
            override val result: Boolean,
            val error_code: String,
            @SerializedName("trip_expenses_id")
            val talleTraId: Long,
            @SerializedName("trip_expenses")
            val talleTra: List<TripExpensePayload>?) : ApiResponse.ApiResult {

        /**
         * Both fields are nullable, so one entry may hold only an id, only a warning, both or
         * neither.
         */
        data class TripExpensePayload(
                @SerializedName("trip_expenses_id")
                val tripExpenseId: Long?,
                val warning: String?)
    }
}
