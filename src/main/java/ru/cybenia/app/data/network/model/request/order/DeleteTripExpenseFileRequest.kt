/*
 * Asks deleteTripExpenseFile to remove one trip expense file by its id, sent with the session id.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class DeleteTripExpenseFileRequest(override val params: Params) : BaseRequest() {
    data class Params(override val sessionId: String, val fileId: Long) : RequestParams

    override val method: String = "deleteTripExpenseFile"
}
