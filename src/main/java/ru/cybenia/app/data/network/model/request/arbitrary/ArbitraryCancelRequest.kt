/*
 * Describes a cancelRequest call whose params accept any RequestParams; the nested Params supplies
 * session, doAsUser and service id.
 */
package ru.cybenia.app.data.network.model.request.arbitrary

import base.BaseRequest
import base.RequestParams

data class ArbitraryCancelRequest(override val params: RequestParams) : BaseRequest() {

    override val method = "cancelRequest"

    data class Params(
        override val sessionId: String,
        val doAsUser: Long,
        val serviceId: Long
    ) : RequestParams
}
