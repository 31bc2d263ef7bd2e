/*
 * Describes the getAcceptationList call, whose parameters carry nothing beyond the session id.
 */
package ru.cybenia.app.data.network.model.request.allevo

import base.BaseRequest
import base.RequestParams

data class GetPendingAcceptationsRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "getAcceptationList"

    data class Params(
        override val sessionId: String
    ) : RequestParams
}
