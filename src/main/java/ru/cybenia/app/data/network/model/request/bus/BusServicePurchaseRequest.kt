/*
 * Wraps a session id and a chosen service id as the params of a request whose id and method are
 * both fixed.
 */
package ru.cybenia.app.data.network.model.request.bus

import base.RequestParams

data class BusServicePurchaseRequest(
    val params: Params
) {

    val id: String = "ticket"

    val method: String = "ticket"

    data class Params(
        override val sessionId: String,
        val serviceId: Long
    ): RequestParams
}
