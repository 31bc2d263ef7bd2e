/*
 * Models a search request with a fixed method and id. Its params carry the session, company and
 * order ids, plus a wrapper holding the list of segments.
 */
package ru.cybenia.app.data.network.model.request.bus

import base.RequestParams

data class BusVariantRequest(
    val params: Params
) {

    val method: String = "search"

    val id: String = "search"

    data class Params(
        override val sessionId: String,
        val companyId: Long,
        val orderId: Long,
        val segments: BusSearchSegment
    ) : RequestParams

    data class BusSearchSegment(
        val segment: List<BusSearchSegmentPayload>
    )

    /**
     * Each segment gives integer from and to values, a date as text, and a passenger count.
     */
    data class BusSearchSegmentPayload(
        val from: Int,
        val to: Int,
        val date: String,
        val passengerCount: Int
    )

}
