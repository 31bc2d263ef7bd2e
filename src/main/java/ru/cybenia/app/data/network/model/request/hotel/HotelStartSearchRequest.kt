/*
 * Request that starts a hotel search for an order, region and company over a date range, giving
 * adult count, room count and type.
 */
package ru.cybenia.app.data.network.model.request.hotel

import base.BaseRequest
import base.RequestParams

data class HotelStartSearchRequest(override val params: Params) : BaseRequest() {
    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val regionId: Long,
        val companyId: Long,
        val dateFrom: String,
        val dateTo: String,
        val countAdt: Int,
        val type: String,
        val roomCount: Int,
        val children: String
    ) : RequestParams

    override val method: String = "parallelSearch"
}
