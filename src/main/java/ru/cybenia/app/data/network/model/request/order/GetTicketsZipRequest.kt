/*
 * Describes the "printZip" call: the BaseRequest subclass fixes the method name, and the nested
 * Params carry the session, order and service ids.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class GetTicketsZipRequest(override val params: RequestParams) : BaseRequest() {
    override val method = "printZip"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val serviceId: Long,
    ) : RequestParams
}
