/*
 * Gson fills this class from JSON: order_id becomes tripId and deadline_date becomes deadlineDate,
 * while type and passengers bind under their own names.
 */
package ru.cybenia.app.data.network.model.response.payload.desktop

import com.google.gson.annotations.SerializedName

data class RequestTimelimitPayload(
    @SerializedName("order_id")
    val tripId: Long,
    @SerializedName("service_id")
    val serviceId: Long,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("deadline_date")
    val deadlineDate: String,
    val type:Int,
    val passengers:List<Passenger>
) {
    /**
     * With no SerializedName, Gson reads this value from a JSON key spelled passengerName.
     */
    data class Passenger(val passengerName:String)
}
