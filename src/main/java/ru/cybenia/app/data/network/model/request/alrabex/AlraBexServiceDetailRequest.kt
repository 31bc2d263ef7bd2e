/*
 * Describes the getServiceInfo request, whose params carry a session, a company and a variant.
 */
package ru.cybenia.app.data.network.model.request.alrabex

import base.RequestParams

data class AlraBexServiceDetailRequest(
    val params: Params
) {
    val method = "getServiceInfo"
    val id ="getServiceInfo"
    data class Params(
        override val sessionId: String,
        val companyId: Long,
        val variantId: String
    ): RequestParams
}
