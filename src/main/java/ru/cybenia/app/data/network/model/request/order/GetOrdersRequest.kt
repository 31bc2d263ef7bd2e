/*
 * Describes a request whose method name is "getOrders" and which carries a session id and a set of
 * order search filters. GetOrdersRequest supplies params, Params pairs the filters with sessionId
 * to satisfy RequestParams, and SearchParamsOrders holds the filter values, each bound to a
 * snake_case key by a Gson SerializedName annotation.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class GetOrdersRequest(
    override val params: Params
) : BaseRequest() {
    /**
     * Because it is set in the class body and not passed to the constructor, it stays out of the
     * data class's equals, hashCode, copy and toString.
     */
    override val method = "getOrders"

    data class Params(
        val searchParams: SearchParamsOrders,
        override val sessionId: String
    ) : RequestParams

    /**
     * Every field is a constructor argument with no default, so callers must pass all of them.
     * Only the String? fields accept null; the other strings, fromOrderId and onlyMy need concrete
     * values.
     */
    data class SearchParamsOrders(
        @SerializedName("author_id")
        val authorId: String?,
        @SerializedName("company_id")
        val companyId: String?,
        @SerializedName("company_name")
        val companyName: String,
        @SerializedName("flight_number")
        val flightNumber: String,
        @SerializedName("from_order_id")
        val fromOrderId: Int,
        @SerializedName("only_my")
        val onlyMy: Boolean,
        @SerializedName("order_date_from")
        val orderDateFrom: String,
        @SerializedName("order_date_to")
        val orderDateTo: String,
        @SerializedName("order_id")
        val orderId: String?,
        @SerializedName("order_name")
        val orderName: String,
        @SerializedName("passenger_name")
        val passengerName: String,
        @SerializedName("passenger_user_id")
        val passengerUserId: String?,
        @SerializedName("provider_id")
        val providerId: String?,
        @SerializedName("provider_num")
        val providerNum: String,
        @SerializedName("provider_num_search")
        val providerNumSearch: String,
        @SerializedName("service_id")
        val serviceId: String,
        @SerializedName("service_status")
        val serviceStatus: String?,
        @SerializedName("service_sub_id")
        val serviceSubId: String,
        @SerializedName("service_type")
        val serviceType: String?,
        @SerializedName("ticket_number")
        val ticketNumber: String,
        @SerializedName("trip_date_from")
        val tripDateFrom: String,
        @SerializedName("trip_date_to")
        val tripDateTo: String
    )
}
