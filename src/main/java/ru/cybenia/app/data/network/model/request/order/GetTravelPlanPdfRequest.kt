/*
 * Describes the "printTravelPlan" call for a user's order, with the method name fixed on the
 * BaseRequest subclass and the arguments held in Params.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class GetTravelPlanPdfRequest(override val params: Params) : BaseRequest() {
    override val method = "printTravelPlan"

    /**
     * Only sessionId, userId and orderId must be given; the dates and html default to empty
     * strings, and tickets are included unless withTickets is set false.
     */
    data class Params(
        override val sessionId: String,
        val userId: Long,
        val orderId: Long,
        val endDate: String = "",
        val html: String = "",
        val startDate: String = "",
        val withTickets: Boolean = true
    ) : RequestParams
}
