/*
 * Request body for "annulateService" on one service id; id and method are separate literals
 * holding the same text.
 */
package ru.cybenia.app.data.network.model.request.bus

import base.RequestParams

data class BusServiceAnnulRequest(
    val params: Params
) {

    val id: String = "annulateService"

    val method: String = "annulateService"

    data class Params(
        override val sessionId: String,
        val serviceId: Long
    ) : RequestParams

}
