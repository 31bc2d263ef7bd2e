/*
 * Payload for the book call, built from a session, an order and variant, and the passengers to
 * book, each given by a user id and a document id.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class AviaBookingRequest(
    override val params: Params
) : BaseRequest() {

    override val method: String = "book"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val variantId: Long,
        val passengers: PassengersParams,
        val allowDuplicate: Int
    ) : RequestParams

    /**
     * Wrapping the list makes the JSON nest it as passengers.passenger instead of a bare array.
     */
    data class PassengersParams(
        val passenger: List<PassengerParams>
    ) : RequestParams

    data class PassengerParams(
        @SerializedName("passenger_uid") val id: Long,
        @SerializedName("passenger_doc_id") val documentId: Long
    ) : RequestParams
}
