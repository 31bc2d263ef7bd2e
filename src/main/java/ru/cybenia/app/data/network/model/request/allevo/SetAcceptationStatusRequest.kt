/*
 * Builds the "setOrderApprove" call that records an approval decision for an order within a given
 * scheme and approval status.
 */
package ru.cybenia.app.data.network.model.request.allevo

import com.google.gson.annotations.SerializedName
import base.BaseRequest
import base.RequestParams

data class SetAcceptationStatusRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "setOrderApprove"

    /**
     * Comment is required here, unlike in the start request; only the scheme link may be omitted.
     */
    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val schemeId: Long,
        val approvalStatusId: Long,
        val approve: Int,
        val comment: String,
        val approveSchemeLink: SchemeLink? = null
    ) : RequestParams

    /**
     * Gson writes these two fields as link_id and link_type.
     */
    data class SchemeLink(
        @SerializedName("link_id") val linkId: Long,
        @SerializedName("link_type") val linkType: Int
    )
}
