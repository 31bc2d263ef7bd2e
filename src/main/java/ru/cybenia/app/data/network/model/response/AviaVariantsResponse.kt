package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload
import ru.cybenia.app.data.network.model.response.payload.variant.AviaVariantPayload

data class AviaVariantsResponse(
	val id: String,
	override val result: Result?,
	override val error: ApiResponse.ApiError?
) : ApiResponse {

	/**
	 * Gson does not enforce Kotlin nullability, so a missing "variants" key leaves null despite
	 * the non-null type. alleVo is declared nullable.
	 */
	data class Result(
		override val result: Boolean,
		override val error: String,
		override val locale: String,
		override val currency_code: String,
		val error_code: String,
		val variants: List<AviaVariantPayload>,
		val alleVo: List<AlleVoRestrictionPayload>?
	) : ApiResponse.ApiResult

}
