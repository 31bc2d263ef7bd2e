package ru.cybenia.app.data.network.model.response.payload.desktop

import com.google.gson.annotations.SerializedName

/**
 * Заявка на возврат от компании
 */
data class RequestCancellationPayload(
    @SerializedName("order_id")
    val tripId: Long,
    @SerializedName("service_id")
    val serviceId: Long,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("request_cancel_date")
    val cancelDate: String,
    val type:Int
){

}
