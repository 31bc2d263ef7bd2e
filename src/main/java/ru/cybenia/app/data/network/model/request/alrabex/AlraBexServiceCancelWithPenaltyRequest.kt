/*
 * Builds the body of a cancel call for one service, with a penalty amount.
 */
package ru.cybenia.app.data.network.model.request.alrabex

import base.RequestParams

data class AlraBexServiceCancelWithPenaltyRequest(val params: Params) {

    /**
     * Kept outside the constructor, so equals and copy ignore method and id.
     */
    val method: String = "cancel"
    val id: String = "cancel"

    data class Params(
        override val sessionId: String,
        val serviceId: Long,
        val penalty: Double,
        val onAppSide: Boolean = true,
        val reason: String = ""
    ) : RequestParams
}
