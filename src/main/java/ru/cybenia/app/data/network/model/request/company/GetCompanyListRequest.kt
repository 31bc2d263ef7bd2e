/*
 * Builds the "getCompanyList" request, carrying an optional search string and an Int flag about
 * subagent companies.
 */
package ru.cybenia.app.data.network.model.request.company

import base.BaseRequest
import base.RequestParams

data class GetCompanyListRequest(override val params: Params) : BaseRequest() {
    override val method: String
        get() = "getCompanyList"

    /**
     * search may be null, but withoutSubagentCompanies has no default, so every caller must supply
     * it.
     */
    data class Params(
        override val sessionId: String,
        val search: String?,
        val withoutSubagentCompanies: Int
    ) : RequestParams
}
