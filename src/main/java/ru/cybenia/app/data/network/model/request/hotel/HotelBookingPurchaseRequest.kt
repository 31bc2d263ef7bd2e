/*
 * Builds the purchaseBooking request, which carries only the session id and the booked service's
 * id.
 */
package ru.cybenia.app.data.network.model.request.hotel

import base.BaseRequest
import base.RequestParams

data class HotelBookingPurchaseRequest(override val params: Params) : BaseRequest() {
    override val method = "purchaseBooking"

    data class Params(override val sessionId: String, val serviceId: Long) : RequestParams
}
