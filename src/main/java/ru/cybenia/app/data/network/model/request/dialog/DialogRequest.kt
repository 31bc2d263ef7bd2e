/*
 * Builds a getDialog call whose params name one dialog by id, alongside the session id.
 */
package ru.cybenia.app.data.network.model.request.dialog

import rpc.ParamsRequest
import base.RequestParams

data class DialogRequest(
    override val params: Params
) : ParamsRequest() {
    override val method = "getDialog"


    data class Params(
        val dialogId: Long,
        override val sessionId: String
    ) : RequestParams
}
