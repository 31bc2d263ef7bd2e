package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class DeleteOrderTalleTraRequest(override val params: Params) : BaseRequest() {
    data class Params(override val sessionId: String, val talleTraId: Long) : RequestParams

    /**
     * Only talleTraId is sent with the session, and no order id.
     */
    override val method: String = "deleteOrderTalleTra"
}
