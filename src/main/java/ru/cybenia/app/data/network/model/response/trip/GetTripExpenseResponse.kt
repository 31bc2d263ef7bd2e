/*
 * Holds the response listing the files attached to a trip expense. It uses the same envelope as
 * other ApiResponse types: a request id, a Result and an optional ApiError.
 */
package ru.cybenia.app.data.network.model.response.trip

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.TripExpenseFilePayload

data class GetTripExpenseResponse(
        val id: String,
        override val result: Result,
        override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * The property names are the JSON keys. Unlike the orders list in pre-approval responses,
     * files is declared non-null.
     */
    data class Result(
                      override val currency_code: String,
                      override val error: String,
                      override val locale: String,
                      override val result: Boolean,
                      val error_code: String,
                      val files: List<TripExpenseFilePayload>
    ) : ApiResponse.ApiResult
}
