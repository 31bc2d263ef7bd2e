/*
 * Hotel city search by text within a session, sent through BaseRequest under the method name
 * fastSearch.
 */
package ru.cybenia.app.data.network.model.request.info

import base.BaseRequest
import base.RequestParams

data class HotelCityListRequest(override val params: Params) : BaseRequest() {
    data class Params(
        override val sessionId: String,
        val searchString: String
    ) : RequestParams

    override val method: String = "fastSearch"
}
