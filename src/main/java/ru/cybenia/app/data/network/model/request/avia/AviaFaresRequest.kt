/*
 * Payload for the searchAdditionalFares call for one order variant: company, stops, class, type,
 * seat counts per passenger category, the searched segments and the users.
 */
package ru.cybenia.app.data.network.model.request.avia

import base.RequestParams
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.request.AlleVoUsersParams

data class AviaFaresRequest(
    val params: Params
) {
    val id: String = "searchAdditionalFares"
    val method: String = "searchAdditionalFares"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val variantId: Long,
        val companyId: Long,
        val stops: Int,
        @SerializedName("class") val serviceClass: String,
        val type: String,
        val seatsAdt: Int,
        val seatsChd: Int,
        val seatsInf: Int,
        val segments: AviaSegmentsParams,
        val alleVoUsers: AlleVoUsersParams
    ) : RequestParams
}
