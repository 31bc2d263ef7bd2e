/*
 * Describes the request for the "orderSearch" call, which filters orders by a date range and
 * search string, sorts them, and pages through results by page size and a starting id.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class SearchTripsRequest(
    override val params: Params
) : BaseRequest() {

    override val method = "orderSearch"

    /**
     * All fields are required and have no defaults, so callers must supply every filter, sort and
     * paging value.
     */
    data class Params(
        override val sessionId: String,
        val dateFrom: String,
        val dateTo: String,
        val orderBy: String,
        val orderByDirection: String,
        val searchString: String,
        val searchBy: String,
        val pageSize: Int,
        val fromId: String,
    ) : RequestParams
}
