/*
 * Builds a BaseRequest for the ticket method; its params may be any RequestParams, not only the
 * nested Params.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.BaseRequest
import base.RequestParams

data class AviaTicketPurchaseRequest(override val params: RequestParams) : BaseRequest() {

    override val method = "ticket"

    data class Params(
            override val sessionId: String,
            val serviceId: Long,
            val force: Int = 0
    ) : RequestParams
}
