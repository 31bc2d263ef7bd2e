/*
 * Describes the "printTalleTra" call for an order and a user; its Params add a free-form type
 * string next to the session id.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class PrintTalleTraPdfRequest(override val params: Params) : BaseRequest() {
    override val method = "printTalleTra"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val userId: Long,
        val type: String
    ) : RequestParams
}
