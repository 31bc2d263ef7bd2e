/*
 * Models the getItemMenu call without extending BaseRequest, so it declares its own id and method,
 * both set to getItemMenu.
 */
package ru.cybenia.app.data.network.model.request.cyronor

import base.RequestParams

data class CyroNorFareDetailsRequest(val params: Params) {

    val id = "getItemMenu"
    val method = "getItemMenu"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val menuId: Int,
        val companyId: Int,
        val date: String
    ) : RequestParams
}
