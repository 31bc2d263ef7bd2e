/*
 * Pairs cancellation parameters with a fixed id and method name, and exposes them only as
 * RequestParams through getParams.
 */
package ru.cybenia.app.data.network.model.request.train

import base.RequestParams

data class TrainTicketCancelRequest(private val params: Params) {
    val id = "cancel"
    val method = "cancelPartialTicketUfs"

    fun getParams(): RequestParams = params

    data class Params(
            override val sessionId: String,
            val globalServiceId: Long,
            val ticketIds: TicketsParams,
            val real: Int
    ) : RequestParams

    /**
     * Wraps the list of ticket ids in its own RequestParams object, whose single field is named
     * int.
     */
    data class TicketsParams(val int: List<Long>) : RequestParams
}
