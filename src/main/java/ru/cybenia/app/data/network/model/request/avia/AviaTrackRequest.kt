/*
 * Models a service tracking call whose id and method are both trackService, with params naming the
 * session and service.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.RequestParams

data class AviaTrackRequest(
        val params: Params
) {

    val method = "trackService"

    val id = "trackService"

    data class Params(
            override val sessionId: String,
            val serviceId: Long
    ) : RequestParams
}
