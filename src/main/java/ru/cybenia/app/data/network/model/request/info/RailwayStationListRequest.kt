/*
 * Describes a call to searchRailwayStations, carrying the session id and the text to search
 * stations by.
 */
package ru.cybenia.app.data.network.model.request.info

import base.BaseRequest
import base.RequestParams

data class RailwayStationListRequest(override val params: Params) : BaseRequest() {
    data class Params(override val sessionId: String, val searchString: String) : RequestParams

    override val method = "searchRailwayStations"
}
