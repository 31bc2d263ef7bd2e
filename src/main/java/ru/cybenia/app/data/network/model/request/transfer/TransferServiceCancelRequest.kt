package ru.cybenia.app.data.network.model.request.transfer

import base.RequestParams

data class TransferServiceCancelRequest(
    val params: Params
) {
    val method = "cancel"
    val id = "cancel"

    /**
     * withPenalty defaults to true, so callers that omit it cancel with penalty.
     */
    data class Params(
        override val sessionId: String,
        val serviceId: Long,
        val withPenalty: Boolean = true
    ) : RequestParams
}
