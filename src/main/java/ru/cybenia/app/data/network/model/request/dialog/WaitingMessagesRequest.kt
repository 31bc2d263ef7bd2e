/*
 * Requests a count of waiting messages for one session; method and id are fixed constants, so
 * callers supply only the session id.
 */
package ru.cybenia.app.data.network.model.request.dialog

import base.BaseRequest
import base.RequestParams

data class WaitingMessagesRequest(override val params: Params) : BaseRequest() {
    override val method: String = "countWaitingMessages"
    override val id: String = "countWaitingMessages"
    data class Params(override val sessionId: String) : RequestParams
}
