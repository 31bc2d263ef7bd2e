/*
 * Models a ticket cancellation call: fixed id and method strings, plus params holding the session,
 * the service and a wrapped list of ticket ids.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.RequestParams

data class AviaTicketCancelRequest(val params: Params) {

    val id = "cancel"

    val method = "cancellationRequest"

    data class Params(
            override val sessionId: String,
            val serviceId: Long,
            val tickets: TicketsParams
    ) : RequestParams

    data class TicketsParams(
            val int: List<Long>
    ) : RequestParams
}
