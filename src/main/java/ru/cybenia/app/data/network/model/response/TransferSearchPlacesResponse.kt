/*
 * Holds a transfer place search reply: an id, an optional result with status fields and the places
 * found, and an optional error, all fitted to the ApiResponse contract.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class TransferSearchPlacesResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null,
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val places: List<TransferPlacePayload>?,
    ) : ApiResponse.ApiResult

    /**
     * Every field is nullable, so code reading a place must handle any field being null.
     */
    data class TransferPlacePayload(
        val id: Long?,
        val description: String?,
        val placeId: String?,
        val terms: List<TermPayload>?,
        val types: List<String>?,
    )

    data class TermPayload(
        val offset: Long?,
        val value: String?,
    )
}
