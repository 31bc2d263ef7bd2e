/*
 * Holds the reply that carries a trip's order approval schemes, as an id with a nullable Result
 * and a nullable ApiError.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.AcceptationSchemePayload

data class TripAcceptationSchemesResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val orderApprovalSchemes: List<AcceptationSchemePayload>?
    ) : ApiResponse.ApiResult
}
