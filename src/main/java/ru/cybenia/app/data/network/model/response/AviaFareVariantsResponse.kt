/*
 * Gson-mapped data classes for a fare-variants API response. The outer class implements
 * ApiResponse with a nullable result and an error that defaults to null. Result implements
 * ApiResponse.ApiResult and holds the list of Payload variants; each variant can carry an optional
 * BrandedFarePayload.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload
import ru.cybenia.app.data.network.model.response.payload.variant.AviaVariantPayload

data class AviaFareVariantsResponse(

  val id: String,

  override val result: Result?,

  override val error: ApiResponse.ApiError? = null

) : ApiResponse {


  /**
   * JSON keys all share the avia_branded_fare_ prefix, and exchangeable reads the _changeable key.
   * Refundable, changeable and miles stay raw strings, so callers must interpret them.
   */
  data class BrandedFarePayload(
    @SerializedName("avia_branded_fare_brand")
    val brand: String,
    @SerializedName("avia_branded_fare_label")
    val label: String,
    @SerializedName("avia_branded_fare_refundable")
    val refundable: String,
    @SerializedName("avia_branded_fare_changeable")
    val exchangeable: String,
    @SerializedName("avia_branded_fare_miles")
    val miles: String,
    @SerializedName("avia_branded_fare_rules_link")
    val rulesLink: String
  )

  data class Payload(
    // ------------- Variant info -------------
    val variantId: Long,
    val gdsType: String,
    val realGds: String,
    val validatingCarrier: String,
    val validatingCarrierName: String,
    // ------------- Prices info -------------
    val total: Double,
    val fee: Double,
    val feeReturn: Double,
    val fare: Double,
    val tax: Double,
    val prices: List<Double>,
    val resultCommission: Double,
    val resultAdtPriceFare: Double,
    val resultAdtPriceTax: Double,
    val resultAdtPriceTotal: Double,
    val resultChdPriceFare: Double,
    val resultChdPriceTax: Double,
    val resultChdPriceTotal: Double,
    val resultCnnPriceFare: Double,
    val resultCnnPriceTax: Double,
    val resultCnnPriceTotal: Double,
    val resultInfPriceFare: Double,
    val resultInfPriceTax: Double,
    val resultInfPriceTotal: Double,
    val lastTicketDate: String,
    val resultNonRefundable: Boolean,
    val rtFromOw: Boolean,
    // ------------- Branded -------------
    val hasBrandedFare: Boolean,
    val brandId: String,
    val brandName: String,
    val brandedFare: BrandedFarePayload?,
    val directions: List<AviaVariantPayload.FlightDirection>,
    val hasLuggage: Int,
    val discountId: String,
    val minLuggagePrice: Double,
    val minRefundablePrice: Double
  )

  /**
   * Snake-case names such as error_code and currency_code are the JSON keys themselves.
   * alleVo is the only nullable list here and may be absent.
   */
  data class Result(
    override val result: Boolean,
    override val error: String,
    val error_code: String,
    override val locale: String,
    override val currency_code: String,
    // ------------- Response -------------
    val variants: List<Payload>,
    val alleVo: List<AlleVoRestrictionPayload>?,
    val requestType: String,
    val searchRequestId: Long
  ) : ApiResponse.ApiResult

}
