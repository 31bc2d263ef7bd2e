/*
 * Models the reserveAndBook call: the method name is fixed here, and Params carries the session,
 * order, date, menu, schedule and passengers as its parameters.
 */
package ru.cybenia.app.data.network.model.request.cyronor

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class CyroNorBookingRequest(override val params: Params) : BaseRequest() {

    override val method = "reserveAndBook"

    data class Params(
        override val sessionId: String,
        val orderId: Int,
        val date: String,
        val menuId: Int,
        val scheduleId: Int,
        val passengers: Passengers
    ) : RequestParams {

        data class Passengers(val passenger: List<PassengerParams>) {
            /**
             * Gson serializes these two fields under passenger_uid and passenger_doc_id rather
             * than id and documentId.
             */
            data class PassengerParams(
                @SerializedName("passenger_uid") val id: Long,
                @SerializedName("passenger_doc_id") val documentId: Long
            ) : RequestParams
        }
    }
}
