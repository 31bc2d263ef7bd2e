/*
 * Builds a searchAlraBexTerminals call from session, search text and order id, and declares its
 * own method and id strings.
 */
package ru.cybenia.app.data.network.model.request.info

import base.RequestParams

data class SearchAlraBexTerminalsRequest(val params: Params) {
    data class Params(override val sessionId: String, val searchString: String, val orderId: Long) : RequestParams

    val method = "searchAlraBexTerminals"
    val id = "searchAlraBexTerminals"
}
