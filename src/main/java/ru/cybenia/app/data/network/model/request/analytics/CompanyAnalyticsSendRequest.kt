/*
 * Describes a setAnalyticMass send request that carries one order's analytic values as a list
 * nested inside the outer params.
 */
package ru.cybenia.app.data.network.model.request.analytics

import base.BaseSendRequest
import base.RequestParams

import com.google.gson.annotations.SerializedName

data class CompanyAnalyticsSendRequest(override val params: Params) : BaseSendRequest() {

    override val method = "setAnalyticMass"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val analytics: AnalyticsParams
    ) : RequestParams

    data class AnalyticsParams(val analytic: List<AnalyticParams>) : RequestParams

    /**
     * Gson writes these fields under snake_case keys, and the order id is repeated here beside the
     * outer one.
     */
    data class AnalyticParams(
        @SerializedName(value = "analytic_id")
        val analyticId: Long,

        @SerializedName(value = "order_analytic_value")
        val orderAnalyticValue: String,

        @SerializedName(value = "order_id")
        val orderId: Long
    ) : RequestParams
}
