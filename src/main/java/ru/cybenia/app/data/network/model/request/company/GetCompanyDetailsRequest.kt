/*
 * Builds the "getCompany" request for one company's details, named by companyId.
 */
package ru.cybenia.app.data.network.model.request.company

import base.BaseRequest
import base.RequestParams

data class GetCompanyDetailsRequest(override val params: Params) : BaseRequest() {
    override val method: String
        get() = "getCompany"

    /**
     * withoutDeleted is sent as an Int rather than a Boolean and defaults to 1 when callers leave
     * it out.
     */
    data class Params(
        override val sessionId: String,
        val companyId: Long,
        val withoutDeleted: Int = 1
    ) : RequestParams
}
