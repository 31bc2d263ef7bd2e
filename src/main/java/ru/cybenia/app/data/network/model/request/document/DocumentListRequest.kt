/*
 * Describes a getDocumentList call asking for the documents of a single user id within a session.
 */
package ru.cybenia.app.data.network.model.request.document

import base.BaseRequest
import base.RequestParams

data class DocumentListRequest(
    override val params: Params
) : BaseRequest() {
    data class Params(
        val userId: Long,
        override val sessionId: String
    ) : RequestParams

    override val method: String = "getDocumentList"
}
