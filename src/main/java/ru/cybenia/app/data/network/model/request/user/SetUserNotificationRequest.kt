/*
 * Models a setUserNotification request carrying user, session, notification type and an active
 * flag.
 */
package ru.cybenia.app.data.network.model.request.user

import base.BaseRequest
import base.RequestParams

data class SetUserNotificationRequest(
    override val params: Params
) : BaseRequest() {

    override val method: String = "setUserNotification"

    /**
     * Only sessionId overrides a RequestParams member; the other three fields belong to this
     * request alone.
     */
    data class Params(
        val userId: Long,
        override val sessionId: String,
        val type: String,
        val active: Boolean
    ) : RequestParams
}
