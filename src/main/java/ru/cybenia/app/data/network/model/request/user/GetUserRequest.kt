/*
 * Models a getUser call whose params hold one user id and the session id.
 */
package ru.cybenia.app.data.network.model.request.user

import base.BaseRequest
import base.RequestParams

data class GetUserRequest(override val params: Params): BaseRequest() {
    data class Params(val userId: Long, override val sessionId: String): RequestParams

    override val method: String = "getUser"
}
