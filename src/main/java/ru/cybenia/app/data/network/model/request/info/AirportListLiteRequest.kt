/*
 * Light airport list request; it does not extend BaseRequest, so it declares method and id itself.
 */
package ru.cybenia.app.data.network.model.request.info

import base.RequestParams

data class AirportListLiteRequest(
    val params: Params
) {

    data class Params(
        override val sessionId: String
    ) : RequestParams

    val method: String = "getAirportListLite"
    val id: String = "getAirportListLite"
}
