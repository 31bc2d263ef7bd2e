/*
 * Request that fetches the results of an earlier hotel search, found by its requestId, within a
 * session and with the AlleVoUsersParams attached.
 */
package ru.cybenia.app.data.network.model.request.hotel

import base.BaseRequest
import base.RequestParams
import ru.cybenia.app.data.network.model.request.AlleVoUsersParams

data class HotelSearchResultsRequest(override val params: Params) : BaseRequest() {
    data class Params(
        override val sessionId: String,
        val requestId: Long,
        val alleVoUsers: AlleVoUsersParams
    ) : RequestParams

    /**
     * Method name fixed for every instance.
     */
    override val method: String = "getData"
}
