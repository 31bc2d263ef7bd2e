/*
 * Builds the "reserveAndBook" request body: fixed method and id strings plus params carrying the
 * session, order, variant and each passenger's seat choice.
 */
package ru.cybenia.app.data.network.model.request.bus

import base.RequestParams
import com.google.gson.annotations.SerializedName

data class BusBookingRequest(
    val params: Params
) {

    /**
     * Body properties are left out of equals, copy and toString but still serialize as fields; id
     * below repeats this value.
     */
    val method: String = "reserveAndBook"

    val id: String = method

    data class Params(
        override val sessionId: String,

        val orderId: Long,

        val passengers: Passengers,

        val variantId: String,

        val rebookRequest: Any? = null
    ) : RequestParams

    data class Passengers(
        val passenger: List<BusPassengerParams>
    ) {

        data class BusPassengerParams(
            @SerializedName(value = "passenger_uid")
            val id: Long,

            @SerializedName(value = "passenger_doc_id")
            val documentId: Long,

            @SerializedName(value = "passenger_seat_number")
            val seatNumber: Int

        ) : RequestParams

    }

}
