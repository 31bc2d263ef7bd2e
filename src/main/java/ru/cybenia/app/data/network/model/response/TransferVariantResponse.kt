/*
 * Describes the shape of a transfer-variant search reply so Gson can build it from JSON. The outer
 * object carries an id plus a Result and an ApiResponse.ApiError, and Result holds status fields
 * and a list of variants. Each variant nests a reverse price, a car class and start and finish
 * places, and every field in the payload classes is nullable, so absent values can be held as
 * null.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Both result and error are nullable, and nothing in these classes requires exactly one of them to
 * be set.
 */
data class TransferVariantResponse(val id: String,
                                   override val result: Result?,
                                   override val error: ApiResponse.ApiError?): ApiResponse{

    data class Result(override val result: Boolean,
                      override val error: String,
                      val error_code: String,
                      override val locale: String,
                      override val currency_code: String,
                      val search: List<TransferVariantPayload>?): ApiResponse.ApiResult

    /**
     * Typed Any?, these fields keep whatever JSON shape arrives in Gson's generic form (string,
     * number, map or list), so readers must check the runtime type before use.
     */
    data class DeclensionTitlePayload(val nom: Any?,
                                      val gen: Any?,
                                      val acc: Any?)

    data class TransferVariantPlacePayload(val placeId: Long?,
                                           val title: String?,
                                           val type: Int?,
                                           val typeTitle: String?,
                                           val terminal: List<Any?>?,
                                           val declensionTitles: DeclensionTitlePayload?)

    data class ReversePricePayload(val priceId: Long?, val price: Double?)

    data class CarClassPayload(val carClassId: Long?,
                               val title: String?,
                               val models: List<String>?,
                               val photo: String?,
                               val capacity: Int?)

    data class TransferVariantPayload(val variantId: Long?,
                                      val serviceId: Long?,
                                      val priceId: Long?,
                                      val price: Double?,
                                      val priceRub: Double?,
                                      val reversePrice: ReversePricePayload?,
                                      val currency: String?,
                                      val carClass: CarClassPayload?,
                                      @SerializedName("allowableSubaddress") val allowableSubAddress: Int?,
                                      @SerializedName("priceSubaddress") val priceSubAddress: Double?,
                                      val cancellationTime: String?,
                                      val type: Int?,
                                      val payedRoad: Boolean?,
                                      val blackoutDate: List<Any?>?,
                                      val allowableTime: Int?,
                                      val isSpecial: Boolean?,
                                      val minimumDuration: Long?,
                                      val startPlace: TransferVariantPlacePayload?,
                                      val finishPlace: TransferVariantPlacePayload?,
                                      val classServices: Any?)
}
