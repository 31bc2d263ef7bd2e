/*
 * Holds a response envelope with a request id and either a Result or an ApiError; the Result adds
 * an error code and the allowed currencies.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class AllowedCurrencyResponse(
	val id: String,
	override val result: Result?,
	override val error: ApiResponse.ApiError?
) : ApiResponse {

	data class Result(
		override val result: Boolean,
		override val error: String,
		override val locale: String,
		override val currency_code: String,
		val error_code: String,

		@SerializedName("allowed_currencies")
		val currencies: List<CurrencyPayload>?
	) : ApiResponse.ApiResult
}
