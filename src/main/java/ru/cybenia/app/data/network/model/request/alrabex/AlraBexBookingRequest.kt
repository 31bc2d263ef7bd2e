/*
 * Models the body of a reserveAndBook call: an outer object holds fixed method and id strings plus
 * Params. Params nest the session, the order and a booking payload of flights, passengers and a
 * variant, and each nested class implements RequestParams.
 */
package ru.cybenia.app.data.network.model.request.alrabex

import base.RequestParams

data class AlraBexBookingRequest(
    val params: Params
) {
    /**
     * method and id are body properties rather than constructor ones, so the data class's equals,
     * hashCode and copy ignore them.
     */
    val method: String = "reserveAndBook"
    val id: String = "reserveAndBook"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val booking: AlraBexBookingPayload,
        val rebookRequest: Any? = null
    ) : RequestParams {

    }

    data class AlraBexBookingPayload (
        val clientComment: String,
        val flightDate: String,
        val flights: AlraBexFlight,
        val passengers: AlraBexPassenger,
        val variantId: String
    ) : RequestParams {

    }

    data class AlraBexFlight(
        val flight: List<AlraBexFlightPayload>
    ): RequestParams {

    }

    data class AlraBexFlightPayload(
        val number: String,
        val origin: String,
        val destination: String,
        val time: String,
        val ticketClass: String
    ): RequestParams {

    }
}
