/*
 * Holds a booking digest response: a request id and either a Result or an ApiError, whose Result
 * carries an error code, service, garvaLin and order ids, and the PNR.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class AviaBookingDigestResponse(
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
		val serviceId: Long,
		val garvaLinId: Long,
		val orderId: Long,

		@SerializedName("PNR")
		val pnr: String
	) : ApiResponse.ApiResult

}
