/*
 * Builds the "getFinance" request for one company, naming it by companyId and carrying the
 * caller's session id.
 */
package ru.cybenia.app.data.network.model.request.company

import base.BaseRequest
import base.RequestParams

data class GetCompanyBalanceRequest(override val params: Params) : BaseRequest() {
    override val method: String
        get() = "getFinance"

    data class Params(
        override val sessionId: String,
        val companyId: Long
    ) : RequestParams
}
