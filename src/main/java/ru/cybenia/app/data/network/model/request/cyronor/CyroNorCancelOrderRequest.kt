/*
 * Models the cancel call; the constructor accepts any RequestParams, and the nested Params holds
 * the session, service and order ids.
 */
package ru.cybenia.app.data.network.model.request.cyronor

import base.BaseRequest
import base.RequestParams

data class CyroNorCancelOrderRequest(override val params: RequestParams) : BaseRequest() {

    override val method = "cancel"

    data class Params(
        override val sessionId: String,
        val serviceId: Long,
        val orderId: Long
    ) : RequestParams
}
