/*
 * Holds the "getCompanyTalleTraList" request for one company and session.
 */
package ru.cybenia.app.data.network.model.request.company

import base.RequestParams

/**
 * Unlike the other requests here, it does not extend BaseRequest; it declares method and id
 * itself, and both return the same constant string.
 */
class GetCompanyTripExpenseRequest (val params: Params){
    val method: String
        get() = "getCompanyTalleTraList"
    val id: String
        get() = "getCompanyTalleTraList"

    data class Params(override val sessionId: String,
                      val companyId: Long
    ) : RequestParams
}
