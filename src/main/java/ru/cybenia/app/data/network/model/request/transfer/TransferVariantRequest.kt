package ru.cybenia.app.data.network.model.request.transfer

import base.RequestParams

data class TransferVariantRequest(
    val params: Params
) {
    val method = "search"
    val id = "search"

    /**
     * currency and lang have no declared type and default to null.
     */
    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val start: String,
        val finish: String,
        val currency: Any? = null,
        val lang: Any? = null
    ) : RequestParams
}
