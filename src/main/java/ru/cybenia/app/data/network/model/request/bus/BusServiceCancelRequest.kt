/*
 * Request body for "cancel" on one service, whose TicketPayload list is wrapped in TicketParams,
 * so it serializes as an object holding a ticket array.
 */
package ru.cybenia.app.data.network.model.request.bus

import base.RequestParams

data class BusServiceCancelRequest(
    val params: Params
) {

    val id: String = "cancel"

    val method: String = "cancel"

    data class Params(
        override val sessionId: String,

        val serviceId: Long,

        val tickets: TicketParams

    ) : RequestParams {

        data class TicketParams(
            val ticket: List<TicketPayload>
        )

    }

}
