/*
 * Describes a deleteOrderFile call that removes one file, picked by fileId, within the given
 * session.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class DeleteTripFileRequest(override val params: Params) : BaseRequest() {

    override val method = "deleteOrderFile"

    data class Params(
            override val sessionId: String,
            val fileId: Long
    ) : RequestParams
}
