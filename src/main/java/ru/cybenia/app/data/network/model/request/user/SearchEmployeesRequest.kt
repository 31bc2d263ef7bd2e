/*
 * Models a getUserListWhisLike call whose params are a session, a recursive flag and a like text.
 */
package ru.cybenia.app.data.network.model.request.user

import base.BaseRequest
import base.RequestParams

data class SearchEmployeesRequest(override val params: Params): BaseRequest() {
    data class Params(
        override val sessionId: String,
        val recursive: Boolean = true,
        val `like`: String = ""
    ): RequestParams

    override val method: String = "getUserListWhisLike"
}
