/*
 * Builds the "isPreApprovalNeeded" call for a contact person and users; it doesn't extend
 * BaseRequest and sets its own id.
 */
package ru.cybenia.app.data.network.model.request.allevo

import base.RequestParams
import ru.cybenia.app.data.network.model.request.UserIdsPayload

data class PreApprovalNeededRequest(val params: Params) {
    val method = "isPreApprovalNeeded"
    val id = "isPreApprovalNeeded"

    data class Params(
        override val sessionId: String,
        val contactPersonId: Long,
        val userIds: UserIdsPayload
    ) : RequestParams
}
