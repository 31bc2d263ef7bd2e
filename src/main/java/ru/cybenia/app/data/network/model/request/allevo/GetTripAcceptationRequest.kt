/*
 * Describes the getOrderApprovalStatus call for one order, optionally narrowed to a specific
 * approval scheme link.
 */
package ru.cybenia.app.data.network.model.request.allevo

import base.BaseRequest
import base.RequestParams

import com.google.gson.annotations.SerializedName

data class GetTripAcceptationRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "getOrderApprovalStatus"

    /**
     * approveSchemeLink defaults to null, so callers may omit it.
     */
    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val approveSchemeLink: SchemeLink? = null
    ) : RequestParams

    /**
     * Gson sends these fields under the keys link_id and link_type.
     */
    data class SchemeLink(
        @SerializedName("link_id")
        val linkId: Long,
        @SerializedName("link_type")
        val linkType: Int
    )
}
