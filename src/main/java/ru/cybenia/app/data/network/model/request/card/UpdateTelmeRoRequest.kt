/*
 * Builds the "setCard" request, which sends one card's id, airline, number and Int active flag for
 * a given user and session.
 */
package ru.cybenia.app.data.network.model.request.card

import base.BaseRequest
import base.RequestParams

data class UpdateTelmeRoRequest(override val params: Params) : BaseRequest() {
    override val method: String
        get() = "setCard"

    /**
     * delete is the only parameter with a default; it is false whenever the caller leaves it out.
     */
    data class Params(
        override val sessionId: String,
        val userId: Long,
        val cardId: Long,
        val airlineId: Long,
        val cardNumber: String,
        val cardActive: Int,
        val delete: Boolean = false
    ) : RequestParams
}
