/*
 * Data classes model one API response whose result holds a list of variants, each carrying
 * terminal, cost, photo and requirement details. The outer class fills the ApiResponse contract
 * with an optional result or error, and almost every nested field is nullable.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

/**
 * Either result or error may be null, so callers should check both before reading variants.
 */
data class AlraBexVariantsResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {

    /**
     * The variants list and airportCountryCode are nullable, so a successful result may still
     * carry no variants.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val airportCountryCode: String?,
        val variants: List<AlraBexVariantPayload>?
    ) : ApiResponse.ApiResult

    /**
     * The requires and availableByQR flags are Int?, while requiresPassengerPhone is Boolean?, so
     * the two kinds of flag are read differently. The four Any? fields have no fixed type here.
     */
    data class AlraBexVariantPayload(
        val variantId: String?,
        val terminalId: Long?,
        val airportName: String?,
        val terminalName: String?,
        val flightTypeName: String?,
        val cost: Double?,
        val categoryDescription: String?,
        val photos: List<AlraBexPhotoPayload>?,
        val urgencies: Any?,
        val services: Any?,
        val attendantCategories: Any?,
        val passengerCategories: Any?,
        val requestId: Int?,
        val priceDependsOnPassenger: Boolean?,
        val priorityInWidget: Int?,
        val requiresTicketClass: Int?,
        val requiresCitizenship: Int?,
        val requiresParkingInfo: Int?,
        val requiresLatinName: Int?,
        val requiresPassportData: Int?,
        val availableByQR: Int?,
        val minPossibleTime: Int?,
        val timeToPenalty: Int?,
        val flightType: String?,
        val categoryName: String?,
        val category: String?,
        val contactPhoneOwner: String?,
        val name: String?,
        val directionName: String?,
        val direction: String?,
        val requiresPassengerPhone: Boolean?,
        val accountId: Long?,
        val providerId: Long?
    )

    /**
     * Every field is nullable, so a photo may lack any of its links.
     */
    data class AlraBexPhotoPayload(
        val id: String?,
        val type: String?,
        val main: String?,
        val thumb: String?,
        val url: String?,
        val sort: Int?,
        val altRu: String?,
        val altEn: String?,
        val thumbnail: String?
    )
}
