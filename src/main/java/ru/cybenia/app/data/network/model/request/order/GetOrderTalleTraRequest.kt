/*
 * Request model for the getOrderTalleTra call, picking one order by orderId within a session.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class GetOrderTalleTraRequest(override val params: Params) : BaseRequest() {

    override val method = "getOrderTalleTra"

    data class Params(
            override val sessionId: String,
            val orderId: Long
    ) : RequestParams
}
