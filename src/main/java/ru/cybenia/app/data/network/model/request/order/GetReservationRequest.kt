/*
 * Describes a request with method name "printReservation", whose Params carry the session id, a
 * Long serviceId and a Long num.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class GetReservationRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "printReservation"

    data class Params(
        override val sessionId: String,
        val serviceId: Long,
        val num: Long
    ) : RequestParams
}
