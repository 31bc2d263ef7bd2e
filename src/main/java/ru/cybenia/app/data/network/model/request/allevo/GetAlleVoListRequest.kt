/*
 * Describes the getAlleVoList call: the base request supplies the shared structure, and Params add
 * company id and type.
 */
package ru.cybenia.app.data.network.model.request.allevo

import base.BaseRequest
import base.RequestParams

data class GetAlleVoListRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "getAlleVoList"

    data class Params(
        override val sessionId: String,
        val companyId: Long,
        val type: Int
    ) : RequestParams
}
