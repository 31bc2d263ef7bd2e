/*
 * Request that searches airports by a text string within a session, sent through BaseRequest.
 */
package ru.cybenia.app.data.network.model.request.info

import base.BaseRequest
import base.RequestParams

data class AirportListRequest(override val params: Params) : BaseRequest() {
    data class Params(
        override val sessionId: String,
        val searchString: String
    ) : RequestParams

    override val method: String = "searchAirports"
}
