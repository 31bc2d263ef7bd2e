/*
 * Describes a reply listing several companies inside a nested Result, paired with an id and an
 * optional error that defaults to null.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload

data class CompanyListResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null,
) : ApiResponse {

    /**
     * Carries the same status fields as the other company replies, but companies holds many
     * payloads instead of one.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val companies: List<CompanyPayload>,
    ) : ApiResponse.ApiResult
}
