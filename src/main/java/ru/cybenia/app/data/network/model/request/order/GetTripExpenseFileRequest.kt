/*
 * Describes the "getTripExpenseFiles" call, whose Params carry the session id and the one trip
 * expense id to fetch files for.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class GetTripExpenseFileRequest(override val params: Params) : BaseRequest() {
    override val method = "getTripExpenseFiles"

    data class Params(
        override val sessionId: String,
        val tripExpenseId: Long
    ) : RequestParams
}
