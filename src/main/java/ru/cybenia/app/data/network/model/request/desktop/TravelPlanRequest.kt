/*
 * Request model for the getOrderTravelPlanObject call, declaring its id and method instead of
 * extending BaseRequest.
 */
package ru.cybenia.app.data.network.model.request.desktop

import base.RequestParams

class TravelPlanRequest(
    val params: Params
) {
    /**
     * A fixed opaque string, not the method name as in the other desktop requests.
     */
    val id: String = "a53222b68a4ce3f1036bea3ea659b48b"
    val method: String = "getOrderTravelPlanObject"

    /**
     * showReservations defaults to true, so callers usually pass only session and order.
     */
    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val showReservations: Boolean = true
    ) : RequestParams
}
