/*
 * Models the JSON reply to a request cancellation call: an id, a nullable Result and an optional
 * ApiError, as ApiResponse requires.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.desktop.RequestCancellationPayload

data class RequestCancellationResponse(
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
        val data: List<RequestCancellationPayload>
    ): ApiResponse.ApiResult

}
