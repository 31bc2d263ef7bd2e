package ru.cybenia.app.data.network.model.request.dialog

import request.RequestParams

data class WaitingMessagesRequest(override val params: Params) : BaseRequest() {
    override val method: String = "countWaitingMessages"
    /**
     * The id repeats the method name, so every such request sends the same id.
     */
    override val id: String = "countWaitingMessages"
    data class Params(val sessionId: String) : RequestParams
}
