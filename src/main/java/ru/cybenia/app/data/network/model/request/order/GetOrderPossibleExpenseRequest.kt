/*
 * Request model for the getOrderPossibleExpense call, carrying trip, user, country, region and a
 * start and end date.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

import com.google.gson.annotations.SerializedName

data class GetOrderPossibleExpenseRequest(
        override val params: Params
) : BaseRequest() {

    override val method = "getOrderPossibleExpense"

    data class Params(
            override val sessionId: String,
            @SerializedName("orderId")
            val tripId: Long,
            val userId: Long,
            val countryId: Long,
            val regionId: Long,
            val startDate: String,
            val endDate: String
    ) : RequestParams
}
