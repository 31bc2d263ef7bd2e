/*
 * Describes a call to the remote method "setOrderPassengers" for one user on one trip, with the
 * session id and an integer delete flag.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class TripUpdateEmployeeRequest(
    override val params: Params
) : BaseRequest() {

    override val method = "setOrderPassengers"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val userId: Long,
        val delete: Int
    ) : RequestParams

}
