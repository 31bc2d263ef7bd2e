/*
 * Builds the "getServicesByCompanyId" request, naming one company by companyId alongside the
 * session id that RequestParams declares.
 */
package ru.cybenia.app.data.network.model.request.company

import base.BaseRequest
import base.RequestParams

data class ServiceRequest(override val params: Params) : BaseRequest() {
    override val method: String
        get() = "getServicesByCompanyId"

    data class Params(
        override val sessionId: String,
        val companyId: Long
    ) : RequestParams
}
