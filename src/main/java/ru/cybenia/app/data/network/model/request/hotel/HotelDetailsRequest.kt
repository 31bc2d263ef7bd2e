/*
 * Describes the body of a hotelDetailGroup request: a BaseRequest whose params carry the session,
 * stay dates, order, request, hotel and company identifiers, adult count, user parameters and
 * up-sell choices.
 */
package ru.cybenia.app.data.network.model.request.hotel

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.request.AlleVoUsersParams

data class HotelDetailsRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "hotelDetailGroup"

    data class Params(
        override val sessionId: String,
        val dateFrom: String,
        val dateTo: String,
        val orderId: Long,
        val requestId: Long,
        val hotelId: Long,
        val companyId: Long,
        val countAdt: Int,
        val alleVoUsers: AlleVoUsersParams,
        val upSells: HotelDetailsRequest.UpSells
    ) : RequestParams

    /**
     * Gson writes these two fields under the snake_case keys given by SerializedName, and both are
     * nullable, so either up-sell may be left out as null.
     */
    data class UpSells(
        @SerializedName("early_checkin")
        val earlyCheckIn: String?,
        @SerializedName("late_checkout")
        val lateCheckOut: String?
    )
}
