/*
 * Request that fetches the approval schemes for an order and can carry a scheme link, whose two
 * fields are serialised under snake_case keys.
 */
package ru.cybenia.app.data.network.model.request.allevo

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class GetAcceptationSchemesRequest(
    override val params: Params
) : BaseRequest() {
    override val method: String = "getOrderApproveSchemes"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val approveSchemeLink: SchemeLink? = null
    ) : RequestParams

    data class SchemeLink(
        @SerializedName("link_id")
        val linkId: Long,
        @SerializedName("link_type")
        val linkType: Int
    )
}
