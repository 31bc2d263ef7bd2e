/*
 * Builds a getDocumentsByUserIdsAndServiceType request for a list of user ids and one integer
 * service type.
 */
package ru.cybenia.app.data.network.model.request.document

import base.RequestParams

data class DocumentListByUserIdsAndServiceTypeRequest(
    val params: Params
) {
    data class Params(
        override val sessionId: String,
        val userIds: UserIdPayload,
        val serviceType: Int
    ) : RequestParams {
        data class UserIdPayload(
            val int: List<Long>
        )
    }

    /**
     * Same string as method; this class extends no base request.
     */
    val id = "getDocumentsByUserIdsAndServiceType"
    val method = "getDocumentsByUserIdsAndServiceType"
}
