/*
 * Describes a reply holding a company's balance and amount due, wrapped in Result beside the
 * shared result, error, locale and currency fields; result is nullable and error defaults to null.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class CompanyFinanceResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError? = null,
) : ApiResponse {

    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val data: Payload,
    ) : ApiResponse.ApiResult

    /**
     * Both amounts are Double, so fractional values survive; Gson maps company_balance and
     * company_due onto the shorter property names.
     */
    data class Payload(
        @SerializedName("company_balance")
        val companyBalance: Double,
        @SerializedName("company_due")
        val due: Double,
    )
}
