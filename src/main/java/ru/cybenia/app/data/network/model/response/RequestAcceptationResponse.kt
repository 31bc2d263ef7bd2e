/*
 * Models the JSON reply to a request acceptation call: an id, a nullable Result and an optional
 * ApiError, as ApiResponse requires.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.desktop.RequestAcceptationPayload

data class RequestAcceptationResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val data: List<RequestAcceptationPayload>?
    ) : ApiResponse.ApiResult
}
