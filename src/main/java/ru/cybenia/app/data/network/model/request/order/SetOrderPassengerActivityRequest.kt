/*
 * Describes the "setOrderPassengerActivity" call, which sets the activation flag for one user on
 * one order.
 */
package ru.cybenia.app.data.network.model.request.order

import base.RequestParams

data class SetOrderPassengerActivityRequest(
    val params: Params
) {
    val method = "setOrderPassengerActivity"
    /**
     * id always repeats the method name.
     */
    val id = method

    /**
     * activate defaults to false, so callers must pass true explicitly to set it.
     */
    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val userId: Long,
        val activate: Boolean = false
    ) : RequestParams
}
