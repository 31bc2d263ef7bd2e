/*
 * Models a getActiveUserList call whose params carry the session, the company and a role filter
 * that defaults to the acceptor role.
 */
package ru.cybenia.app.data.network.model.request.user

import base.BaseRequest
import base.RequestParams

data class GetActiveUserListRequest(
    override val params: Params
) : BaseRequest() {

    data class Params(
        override val sessionId: String,
        val companyId: Long,
        val role: String = "user_is_travel_policy_acceptor"
    ) : RequestParams

    override val method: String = "getActiveUserList"
    val jsonrpc: String = "2.0"
    /**
     * recursive and fromParents sit on the request itself, beside method and jsonrpc, not inside
     * params.
     */
    val recursive: Boolean = true
    val fromParents: Boolean = true
}
