/*
 * Request model for the getAcceptationList call, declaring its own id and method instead of
 * extending BaseRequest.
 */
package ru.cybenia.app.data.network.model.request.desktop

import base.RequestParams
import ru.cybenia.app.data.network.model.request.CompanyIdsPayload

data class RequestAcceptationRequest(
    val params: Params
) {
    val id: String = "getAcceptationList"
    val method: String = "getAcceptationList"

    /**
     * Only sessionId is required: linkType falls back to 0 and companyIds to null.
     */
    data class Params(
        override val sessionId: String,
        val linkType: Int = 0,
        val companyIds: CompanyIdsPayload? = null
    ) : RequestParams
}
