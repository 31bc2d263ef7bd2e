/*
 * Request body for a flight variants search; fixed id and method strings name the call, and Params
 * carries the session, order, passenger counts, route segments and users.
 */
package ru.cybenia.app.data.network.model.request.avia

import com.google.gson.annotations.SerializedName
import base.RequestParams
import ru.cybenia.app.data.network.model.request.AlleVoUsersParams

data class AviaVariantsRequest(val params: Params) {

    val id: String = "search"

    val method: String = "search"

    /**
     * Gson writes serviceClass under the JSON key "class"; mergeOW is false unless the caller
     * passes it.
     */
    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val companyId: Long,
        val stops: Int,
        @SerializedName("class")
        val serviceClass: String,
        val type: String,
        val seatsAdt: Int,
        val seatsChd: Int,
        val seatsInf: Int,
        val segments: AviaSegmentsParams,
        val alleVoUsers: AlleVoUsersParams,
        val mergeOW: Boolean = false
    ) : RequestParams
}
