/*
 * Describes a call to the remote method "setOrderFile" that attaches one file to a trip, with the
 * session id and file Payload in Params.
 */
package ru.cybenia.app.data.network.model.request.order

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class SetTripFileRequest(
    override val params: Params
) : BaseRequest() {

    override val method = "setOrderFile"

    data class Params(
        override val sessionId: String,
        val file: Payload
    ) : RequestParams

    /**
     * Gson writes each field under its order_file_* key. Callers must give the trip id, name,
     * content and type, while id, fileName and markToDelete fall back to 0, "" and 0.
     */
    data class Payload(
        @SerializedName("order_file_order_id") val tripId: Long,
        @SerializedName("order_file_name") val name: String,
        @SerializedName("order_file_content") val content: String,
        @SerializedName("order_file_type") val type: String,
        @SerializedName("order_file_id") val id: Long = 0,
        @SerializedName("order_file_filename") val fileName: String = "",
        @SerializedName("order_file_mark_to_delete") val markToDelete: Int = 0
    )

}
