/*
 * Describes the "setOrderPassengerReadyToSend" call, which flags one order passenger as ready to
 * send.
 */
package ru.cybenia.app.data.network.model.request.order

import base.RequestParams

data class SetOrderPassengerReadyToSendRequest(
    val params: Params
) {
    val method = "setOrderPassengerReadyToSend"
    /**
     * id always repeats the method name.
     */
    val id = method

    /**
     * isReadyToSend defaults to true, so callers must pass false explicitly to clear the flag.
     */
    data class Params(
        override val sessionId: String,
        val orderPassengerId: Long,
        val isReadyToSend: Boolean = true
    ) : RequestParams
}
