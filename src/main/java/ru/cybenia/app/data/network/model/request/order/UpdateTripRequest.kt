/*
 * Builds a request that sends an order's updated data under the "setOrderWithCityRestrictions"
 * method. Params pair the session and order id with an OrderDataPayload, which nests the user ids
 * and a list of per-place payloads.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams

data class UpdateTripRequest(
    override val params: Params,
) : BaseRequest() {
    /**
     * id and method hold the same string, but each is set separately, so changing one leaves the
     * other as it is.
     */
    override val id: String = "setOrderWithCityRestrictions"
    override val method: String = "setOrderWithCityRestrictions"


    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val orderData: OrderDataPayload,
    ) : RequestParams

    /**
     * Fields with defaults (payment 0, empty description and dates, null acquiring) may be omitted
     * at construction; every other field must be passed.
     */
    data class OrderDataPayload(
        val orderPayment: Int = 0,
        val orderDescription: String = "",
        val orderContactPersonId: Long,
        val orderCompanyId: Long,
        val startDate: String = "",
        val endDate: String = "",
        val travelBudget: Float,
        val userIds: SetOrderUserIdsParam,
        val orderAcquiring: Any? = null,
        val allowWeekendBooking: Boolean,
        val orderDepartureCity: Long,
        val orderPlaces: List<OrderPlacePayload>
    )

    /**
     * The user ids are wrapped in an object whose single list field is named int.
     */
    data class SetOrderUserIdsParam(
        val int: List<Long>
    )

    data class OrderPlacePayload(
        val id: Long,
        val orderId: Long,
        val startDate: String,
        val endDate: String,
        val destinationCityId: Long,
        val destinationCityName: String,
        val destinationCountryCode: String,
        val destinationOrganisation: String,
        val tripPurpose: String
    )
}
