/*
 * Describes, for Gson, the JSON body of a trips request: an envelope with an id, a result and an
 * optional error, satisfying the shared ApiResponse contract. The result adds a list of orders and
 * an optional company payload to the currency, locale and status fields that ApiResult requires.
 * Each order nests its services, passengers, dialogs, cities and analytics as lists of the small
 * classes declared inside the envelope.
 */
package ru.cybenia.app.data.network.model.response.trip

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload

/**
 * Envelope properties carry no SerializedName, so Gson reads them from JSON keys spelled exactly
 * id, result and error; error is nullable and result is not, yet Gson fills fields without running
 * this constructor, so a missing result key still yields null at runtime.
 */
data class TripsResponse(
        val id: String,
        override val result: Result,
        override val error: ApiResponse.ApiError?
) : ApiResponse {
    /**
     * One booked service within an order. Dates, the time limit and the time zone stay raw
     * strings, so any parsing or zone conversion happens in callers; status and type arrive as
     * bare integer codes, and passengers here hold only an id, while names come through
     * OrderPassenger on the order.
     */
    data class OrderService(
            @SerializedName("departure_time_zone")
            val departureTimeZone: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("from")
            val from: String,
            @SerializedName("from_date")
            val fromDate: String,
            @SerializedName("passengers")
            val passengers: List<Passenger>,
            @SerializedName("price")
            val price: Double,
            @SerializedName("rt")
            val rt: Boolean,
            @SerializedName("service_id")
            val serviceId: Int,
            @SerializedName("service_status")
            val serviceStatus: Int,
            @SerializedName("service_type")
            val serviceType: Int,
            @SerializedName("time_limit")
            val timeLimit: String,
            @SerializedName("to")
            val to: String,
            @SerializedName("to_date")
            val toDate: String
    )
    /**
     * Summary of a chat thread tied to an order: its id, how many messages it holds and whether
     * any are unread.
     */
    data class OrderDialog(
            @SerializedName("dialog_id")
            val dialogId: Int,
            @SerializedName("message_count")
            val messageCount: Int,
            @SerializedName("unread")
            val unread: Boolean
    )
    /*
     * Order Cities
     */
    data class OrderCity(
            @SerializedName("city_name")
            val cityName: String
    )
    /*
     *  Order analytics
     */
    data class OrderAnalytic(
            @SerializedName("analytic_value")
            val analyticValue: String
    )
    /**
     * Named traveller listed on the order itself; unlike the fields of Order, every name here is
     * typed non-null.
     */
    data class OrderPassenger(
            @SerializedName("user_first_name")
            val userFirstName: String,
            @SerializedName("user_id")
            val userId: Int,
            @SerializedName("user_last_name")
            val userLastName: String,
            @SerializedName("user_middle_name")
            val userMiddleName: String
    )
    /*
     * Passenger
     */
    data class Passenger(
            @SerializedName("passenger_id")
            val passengerId: Int
    )
    /*
     * Order
     */
    data class Order(
            @SerializedName("order_analytics")
            val orderAnalytics: List<OrderAnalytic>?,
            @SerializedName("order_approve_status")
            val orderApproveStatus: Int?,
            @SerializedName("order_author_name")
            val orderAuthorName: String?,
            @SerializedName("order_cities")
            val orderCities: List<OrderCity>?,
            @SerializedName("order_closed")
            val orderClosed: Boolean?,
            @SerializedName("order_company_id")
            val orderCompanyId: Int?,
            @SerializedName("order_company_name")
            val orderCompanyName: String?,
            @SerializedName("order_contact_name")
            val orderContactName: String?,
            @SerializedName("order_date")
            val orderDate: String?,
            @SerializedName("order_deleted")
            val orderDeleted: Boolean?,
            @SerializedName("order_dialogs")
            val orderDialogs: List<OrderDialog>?,
            @SerializedName("order_end_date")
            val orderEndDate: String?,
            @SerializedName("order_id")
            val orderId: Int?,
            @SerializedName("order_is_approval_needed")
            val orderIsApprovalNeeded: Boolean?,
            @SerializedName("order_name")
            val orderName: String?,
            @SerializedName("order_passengers")
            val orderPassengers: List<OrderPassenger>?,
            @SerializedName("order_services")
            val orderServices: List<OrderService>?,
            @SerializedName("order_start_date")
            val orderStartDate: String?,
            @SerializedName("order_total")
            val orderTotal: Double?
    )

    /**
     * Property names are already snake_case and match the JSON keys directly, since no
     * SerializedName is given; orders is typed non-null while company may be omitted, and error
     * and result repeat at this level the status that the envelope also reports.
     */
    data class Result(
            override val currency_code: String,
            override val error: String,
            val error_code: String,
            override val locale: String,
            val orders: List<Order>,
            val company: CompanyPayload?,
            override val result: Boolean
    ) : ApiResponse.ApiResult
}
