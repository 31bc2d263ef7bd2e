/*
 * Models a network response describing one train's carriages and their places. The outer response
 * carries an id, an optional Result and an optional ApiError, and satisfies ApiResponse. Result
 * satisfies ApiResult and holds the train's brand, number and carriage list. Each CarriagePayload
 * holds its places and services.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload

/**
 * Both result and error are nullable, so either may be absent.
 */
class TrainPlacesResponse(
    val id: String,
    override val result: Result?,
    error: ApiResponse.ApiError?
) : ApiResponse {

    /**
     * The error constructor parameter is not itself a property; this line stores it once, at
     * construction, as the overriding property.
     */
    override val error: ApiResponse.ApiError? = error

    /**
     * A single place inside CarriagePayload.places; being a data class, equality compares every
     * field.
     */
    data class TrainPlacePayload(
        val placeNumber: Int,
        val placeSex: String,
        val hasPaidFood: Boolean,
        val placeType: PlaceTypePayload,
        val tariff: Double,
        val tariffAlt: Double,
        val hasJuniorTariff: Boolean,
        val hasSeniorTariff: Boolean,
        val hasYouthTariff: Boolean
    )

    /**
     * Used only as TrainPlacePayload.placeType.
     */
    data class PlaceTypePayload(val type: String, val position: String)

    /**
     * Used only as an entry of CarriagePayload.services.
     */
    data class CarriageServicePayload(val name: String)

    /**
     * places and services are declared non-null, unlike alleVo in Result.
     */
    data class CarriagePayload(
        val number: Int,
        val numberAlt: Int,
        val classService: String,
        val classServiceDescr: String,
        val type: String,
        val minPrice: Double,
        val maxPrice: Double,
        val bedPrice: Double,
        val isRefundable: Boolean,
        val hasBedding: Boolean,
        val hasOnlineRegistration: Boolean,
        val hasGender: Boolean,
        val buyLimit: Int,
        val places: List<TrainPlacePayload>,
        val schema: String,
        val services: List<CarriageServicePayload>,
        val floors: Int,
        val carId: String
    )

    /**
     * alleVo is the only nullable list in this model, so callers must check for null before
     * reading it instead of treating it as empty.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val currency_code: String,
        val trainBrand: String,
        val trainNumber: String,
        val cars: List<CarriagePayload>,
        val alleVo: List<AlleVoRestrictionPayload>?
    ) : ApiResponse.ApiResult
}
