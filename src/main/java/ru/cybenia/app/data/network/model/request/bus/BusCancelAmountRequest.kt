/*
 * Request body for the "getCancelAmount" call on one service id, with id copied from method so
 * both match.
 */
package ru.cybenia.app.data.network.model.request.bus

import base.RequestParams

data class BusCancelAmountRequest(
    val params: Params
) {

    val method: String = "getCancelAmount"

    val id: String = method

    data class Params(
        override val sessionId: String,
        val serviceId: Long
    ) : RequestParams

}
