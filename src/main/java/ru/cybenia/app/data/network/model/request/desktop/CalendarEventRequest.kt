/*
 * Request model for the getOrderTravelPlanICS call, selecting one order and user by their ids.
 */
package ru.cybenia.app.data.network.model.request.desktop

import base.RequestParams

/**
 * Declares method and id itself, since it does not extend BaseRequest; both hold the same fixed
 * string.
 */
class CalendarEventRequest(
    val params: Params
) {

    val method: String = "getOrderTravelPlanICS"
    val id: String = "getOrderTravelPlanICS"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val userId: Long
    ) : RequestParams
}
