/*
 * Builds a getMessageChunkByGroupId call that names a group and the last message id as the point
 * to fetch a chunk from.
 */
package ru.cybenia.app.data.network.model.request.dialog

import rpc.ParamsRequest
import base.RequestParams

data class DialogMessagesRequest(
    override val params: Params
) : ParamsRequest() {
    override val method = "getMessageChunkByGroupId"

    data class Params(
        val groupId: Long,
        val lastMessageId: Long,
        override val sessionId: String
    ) : RequestParams
}
