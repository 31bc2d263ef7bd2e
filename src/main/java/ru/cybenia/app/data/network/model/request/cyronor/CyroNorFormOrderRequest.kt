/*
 * Models the ticket call; the constructor accepts any RequestParams, and the nested Params holds
 * the session and service id.
 */
package ru.cybenia.app.data.network.model.request.cyronor

import base.BaseRequest
import base.RequestParams

data class CyroNorFormOrderRequest(override val params: RequestParams) : BaseRequest() {

    override val method = "ticket"

    data class Params(
        override val sessionId: String,
        val serviceId: Long
    ) : RequestParams
}
