/*
 * Models a company analytics API reply, where the Result lists Payload entries, each describing
 * one analytic with its settings and AnalyticField name/code pairs. Payload properties map to
 * analytic_-prefixed JSON keys through Gson's SerializedName, so renaming a property keeps its
 * wire name.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class
CompanyAnalyticsResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?,
) : ApiResponse {

    // analytics is nullable, so callers must handle a missing list as well as an empty one.
    data class Result(
        override val result: Boolean,
        override val error: String,
        override val locale: String,
        override val currency_code: String,
        val error_code: String,
        val analytics: List<Payload>?,
    ) : ApiResponse.ApiResult

    data class Payload(
        @SerializedName("analytic_id")
        val id: Long,
        @SerializedName("analytic_company_id")
        val companyId: Long,
        @SerializedName("analytic_type")
        val type: Int,
        @SerializedName("analytic_active")
        val active: Boolean,
        @SerializedName("analytic_name")
        val name: String,
        @SerializedName("analytic_description")
        val description: String,
        @SerializedName("analytic_required")
        val required: Boolean,
        @SerializedName("analytic_default_values")
        val defaultValues: String,
        @SerializedName("analytic_unit")
        val unit: String,
        @SerializedName("analytic_value_type")
        val valueType: String,
        @SerializedName("analytic_dynamic")
        val dynamic: Int,
        @SerializedName("analytic_cant_delete")
        val cantDelete: Boolean,
        @SerializedName("analytic_values")
        val values: List<AnalyticField>,
    )

    // One named value of an analytic; with no SerializedName, name and code map to JSON keys of
    // the same spelling.
    data class AnalyticField(
        val name: String,
        val code: String,
    )
}
