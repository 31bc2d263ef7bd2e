/*
 * Builds the setDocuments request: a session id plus one payload object that wraps a list of
 * document records, each tied to a user id and document id.
 */
package ru.cybenia.app.data.network.model.request.document

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class UpdateDocumentRequest(override val params: Params) : BaseRequest() {
    override val method = "setDocuments"

    class Params(override val sessionId: String, val documents: DocumentSetterPayload) : RequestParams {
        /**
         * Gson writes the list under the key documentsetter, so the JSON nests it as
         * documents.documentsetter.
         */
        data class DocumentSetterPayload(@SerializedName("documentsetter") val documentSetter: List<DocumentPayload>)

        data class DocumentPayload(
                val userId: Long,
                val documentId: Long,
                val documentType: String,
                val documentNo: String,
                @SerializedName("documentCountry") val documentCountryId: String,
                val documentDateOfIssue: String,
                val documentIssuedBy: String,
                val documentDateOfExpiry: String,
                val documentActive: Boolean,
                val documentFirstName: String,
                val documentLastName: String
        )
    }
}
