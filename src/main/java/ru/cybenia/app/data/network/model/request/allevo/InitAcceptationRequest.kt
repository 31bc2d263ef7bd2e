/*
 * Builds the "startOrderApproval" call that starts approval of an order from a session, order id,
 * optional comment and approvers text, and an optional scheme link.
 */
package ru.cybenia.app.data.network.model.request.allevo

import com.google.gson.annotations.SerializedName
import base.BaseRequest
import base.RequestParams

data class InitAcceptationRequest(override val params: Params) : BaseRequest() {
    override val method = "startOrderApproval"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val comment: String = "",
        val approvers: String = "",
        val approveSchemeLink: SchemeLink? = null
    ) : RequestParams

    /**
     * Gson writes these two fields under the names link_id and link_type.
     */
    data class SchemeLink(
        @SerializedName("link_id") val linkId: Long,
        @SerializedName("link_type") val linkType: Int
    )
}
