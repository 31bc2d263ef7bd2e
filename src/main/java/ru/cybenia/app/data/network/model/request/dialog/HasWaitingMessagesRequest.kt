/*
 * Builds a hasWaitingMessages call whose only parameter is the session id.
 */
package ru.cybenia.app.data.network.model.request.dialog

import rpc.ParamsRequest
import base.RequestParams

data class HasWaitingMessagesRequest(
    override val params: Params
) : ParamsRequest() {
    override val method = "hasWaitingMessages"

    data class Params(
        override val sessionId: String
    ) : RequestParams
}
