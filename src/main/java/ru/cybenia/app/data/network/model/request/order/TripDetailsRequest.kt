/*
 * Asks the remote "getOrder" method for one trip by its orderId, sent along with the session id.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequestWithParams
import base.RequestParams

data class TripDetailsRequest(
    override val params: Params
) : BaseRequestWithParams() {

    override val method = "getOrder"

    data class Params(
        override val sessionId: String,
        val orderId: Long
    ) : RequestParams

}
