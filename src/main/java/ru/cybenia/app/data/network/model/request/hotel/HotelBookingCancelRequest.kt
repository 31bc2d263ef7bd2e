/*
 * Builds the cancelBooking request from the session id, the booked service's id and an annulate
 * flag.
 */
package ru.cybenia.app.data.network.model.request.hotel

import base.BaseRequest
import base.RequestParams

data class HotelBookingCancelRequest(override val params: Params) : BaseRequest() {
    override val method = "cancelBooking"

    data class Params(override val sessionId: String, val serviceId: Long, val annulate: Boolean) : RequestParams
}
