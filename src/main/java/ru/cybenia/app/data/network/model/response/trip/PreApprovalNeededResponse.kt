/*
 * Models a trip response that reports which pre-approval controls apply. It holds a request id, an
 * optional result with the ApiResponse.ApiResult status fields, and an error that defaults to
 * null.
 */
package ru.cybenia.app.data.network.model.response.trip

import api.ApiResponse

data class PreApprovalNeededResponse(
        val id: String,
        override val result: Result?,
        override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * The four control flags are nullable, unlike the inherited fields, so callers must treat null
     * apart from false.
     */
    data class Result(
            override val result: Boolean,
            override val error: String,
            val error_code: String,
            override val locale: String,
            override val currency_code: String,
            val isPreApprovalNeeded: Boolean?,
            val budgetLimit: Boolean?,
            val citiesControl: Boolean?,
            val citiesControlStrict: Boolean?) : ApiResponse.ApiResult
}
