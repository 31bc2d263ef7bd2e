package ru.cybenia.app.data.network.model.request.transfer

import base.RequestParams

data class TransferServicePurchaseRequest(
    val params: Params
) {
    /**
     * Method and id both hold the same fixed value.
     */
    val method = "ticket"
    val id = "ticket"

    data class Params(
        override val sessionId: String,
        val serviceId: Long
    ) : RequestParams
}
