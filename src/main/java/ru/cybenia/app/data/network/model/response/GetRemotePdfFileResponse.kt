/*
 * Describes a remote PDF file response: a request id, an optional API error, and an optional
 * result that carries the file fields.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class GetRemotePdfFileResponse(
    val id: String,
    override val error: ApiResponse.ApiError?,
    override val result: Result?
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val extension: String?,
        val data: String?
    ) : ApiResponse.ApiResult
}
