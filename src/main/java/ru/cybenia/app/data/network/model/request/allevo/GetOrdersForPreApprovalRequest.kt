/*
 * Describes the getOrdersForPreApproval call, with Params nested one level inside
 * GetOrdersForPreApprovalParams.
 */
package ru.cybenia.app.data.network.model.request.allevo

import base.RequestParams

import com.google.gson.annotations.SerializedName

import ru.cybenia.app.data.network.model.request.UserIdsPayload

/**
 * Unlike its neighbours, this class does not extend BaseRequest, so it declares method and id
 * itself, both with the same string.
 */
data class GetOrdersForPreApprovalRequest(
    val params: GetOrdersForPreApprovalParams
) {
    val method = "getOrdersForPreApproval"
    val id = "getOrdersForPreApproval"

    data class GetOrdersForPreApprovalParams(
        override val sessionId: String,
        val params: Params
    ) : RequestParams

    /**
     * Gson sends the date and company fields under snake_case keys.
     */
    data class Params(
        val users: UserIdsPayload,
        @SerializedName("from_date")
        val fromDate: String,
        @SerializedName("to_date")
        val toDate: String,
        @SerializedName("company_id")
        val companyId: Long,
        val price: Double
    ) : RequestParams
}
