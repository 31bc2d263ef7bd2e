/*
 * Builds a getUserSearches call for a session and a numeric service type; the method name is a
 * defaulted constructor argument that callers may replace.
 */
package ru.cybenia.app.data.network.model.request.info

import base.BaseRequest
import base.RequestParams

data class UserSearchesRequest(
    override val method: String = "getUserSearches",
    override val params: Params
) : BaseRequest() {
    data class Params(override val sessionId: String, val serviceType: Int) : RequestParams
}
