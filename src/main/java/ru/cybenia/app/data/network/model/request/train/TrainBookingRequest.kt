/*
 * Describes the request body for booking train places: the method name bookUfs plus Params that
 * bundle the session, order, trip setters, place assignments and passengers. Each list sits in its
 * own holder class, so the serialized form nests every list under that holder's single key.
 */
package ru.cybenia.app.data.network.model.request.train

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class TrainBookingRequest(
    override val params: Params
) : BaseRequest() {

    /**
     * trainPlacesBack defaults to the text "null", so leaving it out sends that four-letter
     * string, not an absent field.
     */
    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val allowDuplicate: Int,
        val trainTripSetterArr: TripSetterArrayParams,
        val trainPlacesBack: String = "null",
        val trainPlaces: TrainPlacesParams,
        val passengers: PassengersParams
    ) : RequestParams

    data class TripSetterArrayParams(
        val traintripsetter: List<TripSetterParams>
    ) : RequestParams

    data class TripSetterParams(
        val variantId: Long,
        val bedAccessories: Int,
        val carNum: Int,
        val carType: String,
        val coupeType: String,
        val elreg: Int,
        val type: String,
        val logicalTrain: String,
        val roundTrip: Int = 0
    ) : RequestParams

    data class TrainPlacesParams(
        val trainplace: List<TrainPlaceParams>
    ) : RequestParams

    data class TrainPlaceParams(
        val placeId: Int,
        val passengerId: Long,
        val passengerPrice: Long
    ) : RequestParams

    data class PassengersParams(
        val passenger: List<PassengerParams>
    ) : RequestParams

    /**
     * Gson writes these fields as passenger_uid and passenger_doc_id; the other classes keep their
     * Kotlin field names.
     */
    data class PassengerParams(
        @SerializedName("passenger_uid")
        val id: Long,
        @SerializedName("passenger_doc_id")
        val documentId: Long
    ) : RequestParams

    override val method: String = "bookUfs"
}
