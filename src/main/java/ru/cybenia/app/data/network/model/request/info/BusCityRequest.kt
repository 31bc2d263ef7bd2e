/*
 * Bus city search by text for one order; like the lite airport request, it sets its own method and
 * id.
 */
package ru.cybenia.app.data.network.model.request.info

import base.RequestParams

data class BusCityRequest(
    val params: Params
) {

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val searchString: String
    ) : RequestParams

    val method: String = "searchBusCities"
    val id: String = "searchBusCities"
}
