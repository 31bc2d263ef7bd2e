/*
 * Describes a deleteDocument call that carries the session id and the numeric id of one document.
 */
package ru.cybenia.app.data.network.model.request.document

import base.BaseRequest
import base.RequestParams

data class DeleteDocumentRequest(
    override val params: Params
) : BaseRequest() {
    data class Params(
        override val sessionId: String,
        val documentId: Long
    ) : RequestParams

    override val method: String = "deleteDocument"
}
