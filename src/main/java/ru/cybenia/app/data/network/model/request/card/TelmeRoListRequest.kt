/*
 * Builds the card list request by pairing the constant method name "getCardList" with the user's
 * id and session id.
 */
package ru.cybenia.app.data.network.model.request.card

import base.BaseRequest
import base.RequestParams

data class TelmeRoListRequest(override val params: Params) : BaseRequest() {
    override val method: String
        get() = "getCardList"

    data class Params(
        val userId: Long,
        override val sessionId: String
    ) : RequestParams
}
