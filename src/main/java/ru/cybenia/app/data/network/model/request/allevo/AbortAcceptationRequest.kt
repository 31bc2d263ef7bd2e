/*
 * Request that aborts approval of one order; it names the remote method and carries the session
 * and order ids.
 */
package ru.cybenia.app.data.network.model.request.allevo

import base.BaseRequest
import base.RequestParams

data class AbortAcceptationRequest(
    override val params: Params
) : BaseRequest() {
    override val method: String = "abortOrderApprove"

    data class Params(
        override val sessionId: String,
        val orderId: Long
    ) : RequestParams
}
