/*
 * Describes the "restoreService" call for one service; unlike the other order requests it does not
 * extend BaseRequest and sets both method and id itself.
 */
package ru.cybenia.app.data.network.model.request.order

import base.RequestParams

data class RestoreRequest(
    val params: Params
) {
    val method: String = "restoreService"
    val id: String = "restoreService"

    /**
     * force defaults to false, so callers pass it only to ask for a forced restore.
     */
    data class Params(
        override val sessionId: String,
        val serviceId: Long,
        val force: Boolean = false
    ) : RequestParams
}
