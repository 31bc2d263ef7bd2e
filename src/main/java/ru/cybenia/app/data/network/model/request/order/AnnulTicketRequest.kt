/*
 * Asks annulateService to annul the service whose id is given, sent with the session id.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class AnnulTicketRequest(override val params: Params) : BaseRequest() {
    data class Params(override val sessionId: String, val serviceId: Long) : RequestParams

    override val method: String = "annulateService"
}
