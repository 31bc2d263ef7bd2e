/*
 * Holds a dialog reply in the same shape as the other responses: an id, an optional Result and an
 * error defaulting to null.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.dialog.DialogPayload

data class DialogResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * Result pairs the ApiResult status fields with an error code and one DialogPayload.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val dialog: DialogPayload
    ): ApiResponse.ApiResult
}
