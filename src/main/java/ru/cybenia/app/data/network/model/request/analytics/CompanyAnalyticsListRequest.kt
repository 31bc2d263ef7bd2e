/*
 * Describes a getCompanyAnalyticsList request whose params carry the session, a company id and an
 * analytic type.
 */
package ru.cybenia.app.data.network.model.request.analytics

import base.BaseRequest
import base.RequestParams

data class CompanyAnalyticsListRequest(override val params: Params) : BaseRequest() {

    override val method = "getCompanyAnalyticsList"

    data class Params(
        override val sessionId: String,
        val companyId: Long,
        val analyticType: Int
    ) : RequestParams
}
