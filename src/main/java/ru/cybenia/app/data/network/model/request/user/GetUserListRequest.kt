/*
 * Models a getUserList call for one company, with the acceptor role string kept as a constant.
 */
package ru.cybenia.app.data.network.model.request.user

import base.BaseRequest
import base.RequestParams

data class GetUserListRequest(
    override val params: Params
) : BaseRequest() {

    companion object {
        const val ROLE_ACCEPTOR = "user_is_travel_policy_acceptor"
    }

    data class Params(
        override val sessionId: String,
        val companyId: Long,
        val recursive: Boolean = false,
        val role: String = ""
    ) : RequestParams

    override val method: String = "getUserList"
    val jsonrpc: String = "2.0"
}
