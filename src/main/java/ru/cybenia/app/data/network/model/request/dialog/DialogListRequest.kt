/*
 * Builds a getList call whose params carry the session id and a dialog filter.
 */
package ru.cybenia.app.data.network.model.request.dialog

import rpc.ParamsRequest
import base.RequestParams

data class DialogListRequest(
    override val params: Params
) : ParamsRequest() {
    override val method = "getList"

    data class Params(
        override val sessionId: String,
        val filter: Filter
    ) : RequestParams

    data class Filter(
        val onlyMyDialogs: Boolean,
        val query: String,
        val page: Int,
        val queryType: String = "text",
        val updatedAfterDate: String = ""
    )
}
