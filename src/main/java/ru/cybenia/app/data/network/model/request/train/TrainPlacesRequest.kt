/*
 * Builds the getPlaces request from a session id plus order, variant, company and type values,
 * extending BaseSessionRequest rather than BaseRequest.
 */
package ru.cybenia.app.data.network.model.request.train

import bi.BaseSessionRequest
import base.RequestParams

data class TrainPlacesRequest(
    override val params: Params
) : BaseSessionRequest() {

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val variantId: Long,
        val companyId: Long,
        val type: String
    ) : RequestParams

    override val method: String = "getPlaces"
}
