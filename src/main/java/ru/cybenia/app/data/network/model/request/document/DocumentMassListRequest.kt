/*
 * Describes a getDocumentListMass call asking for documents of several users in one session.
 */
package ru.cybenia.app.data.network.model.request.document

import base.BaseRequest
import base.RequestParams

data class DocumentMassListRequest(
    override val params: Params
) : BaseRequest() {
    data class Params(
        override val sessionId: String,
        val userIds: UserIdsParams
    ) : RequestParams

    /**
     * Nests the id list under a field named int.
     */
    data class UserIdsParams(
        val int: List<Long>
    ) : RequestParams

    override val method: String = "getDocumentListMass"
}
