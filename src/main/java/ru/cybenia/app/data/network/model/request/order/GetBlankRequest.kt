/*
 * Request model for the printBlank call, naming a service and a ticket within a session.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class GetBlankRequest(
        override val params: Params
) : BaseRequest() {

    override val method = "printBlank"

    data class Params(
            override val sessionId: String,
            val serviceId: Int,
            val ticketId: Int
    ) : RequestParams
}
