/*
 * Describes a JSON reply for Gson to fill. It holds an id, an optional Result and an optional
 * ApiError. The Result carries the shared ApiResult status fields plus the alleVo list of Payload
 * records.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

class AlleVoListResponse(
        val id: String,
        override val result: Result?,
        error: ApiResponse.ApiError?) : ApiResponse {

    /**
     * Unlike result, error comes in as a plain constructor parameter and is exposed through this
     * body property to meet ApiResponse.
     */
    override val error: ApiResponse.ApiError? = error

    data class Result(
            override val result: Boolean,
            override val error: String,
            override val locale: String,
            val error_code: String,
            override val currency_code: String,
            val alleVo: List<Payload>
    ) : ApiResponse.ApiResult

    /**
     * Each entry's JSON keys carry a tp_ prefix that SerializedName maps to plain property names;
     * dates stay raw strings and markToDelete stays an Int.
     */
    data class Payload(
            @SerializedName("tp_id")
            val id: Long,
            @SerializedName("tp_company_id")
            val companyId: Long,
            @SerializedName("tp_type")
            val type: Int,
            @SerializedName("tp_type_name")
            val typeName: String,
            @SerializedName("tp_name")
            val name: String,
            @SerializedName("tp_description")
            val description: String,
            @SerializedName("tp_date_added")
            val dateAdded: String,
            @SerializedName("tp_date_modified")
            val dateModified: String,
            @SerializedName("tp_mark_to_delete")
            val markToDelete: Int
    )
}
