/*
 * Models the server's reply to a request for an order's trip expense entries, shaped for Gson to
 * fill from JSON. The outer response carries an id, a Result and an optional ApiError, as the
 * ApiResponse contract requires. Result holds the request status and the list of expense entries,
 * and each entry is a Payload whose fields map the server's keys to Kotlin names.
 */
package ru.cybenia.app.data.network.model.response.trip

import api.ApiResponse
import com.google.gson.annotations.SerializedName

data class GetOrderTalleTraResponse(
    val id: String,
    override val result: Result,
    override val error: ApiResponse.ApiError? = null
) : ApiResponse {

    /**
     * Its properties have no SerializedName, so each JSON key must match the property name
     * exactly, such as error_code or talleTra. The list is nullable and defaults to null, so
     * callers must handle a reply that has no entries key.
     */
    data class Result(
        override val currency_code: String,
        override val error: String,
        override val locale: String,
        override val result: Boolean,
        val error_code: String,
        val talleTra: List<Payload>? = null
    ) : ApiResponse.ApiResult

    /**
     * Each SerializedName key maps the server's trip_expenses prefix onto a short name, such as
     * trip_expenses_summ to total. Every parameter defaults to null, so Kotlin also builds a
     * no-argument constructor and any key missing from the JSON stays null.
     */
    data class Payload(
        @SerializedName("trip_expenses_id")
        val id: Long? = null,
        @SerializedName("trip_expenses_user_id")
        val userId: Long? = null,
        @SerializedName("trip_expenses_order_id")
        val tripId: Long? = null,
        @SerializedName("trip_expenses_company_id")
        val companyId: Long? = null,
        @SerializedName("trip_expenses_country_id")
        val countryId: Long? = null,
        @SerializedName("trip_expenses_region_name")
        val regionName: String? = null,
        @SerializedName("trip_expenses_region_id")
        val regionId: Long? = null,
        @SerializedName("trip_expenses_currency_id")
        val currencyId: Long? = null,
        @SerializedName("trip_expenses_type")
        val type: String? = null,
        @SerializedName("trip_expenses_name")
        val name: String? = null,
        @SerializedName("trip_expenses_pay_type")
        val payType: Int? = null,
        @SerializedName("trip_expenses_summ")
        val total: Float? = null,
        @SerializedName("trip_expenses_tax")
        val tax: Float? = null,
        @SerializedName("trip_expenses_doc_type")
        val docType: Int? = null,
        @SerializedName("trip_expenses_doc_number")
        val docNumber: String? = null,
        @SerializedName("trip_expenses_doc_date")
        val docDate: String? = null,
        @SerializedName("trip_expenses_doc_file_id")
        val docFileId: Long? = null,
        @SerializedName("trip_expenses_start_date")
        val startDate: String? = null,
        @SerializedName("trip_expenses_end_date")
        val endDate: String? = null,
        @SerializedName("trip_expenses_created_at")
        val createdAt: String? = null,
        @SerializedName("trip_expenses_updated_at")
        val updatedAt: String? = null,
        @SerializedName("trip_expenses_mark_to_delete")
        val markToDelete: Int? = null,
        @SerializedName("trip_expenses_comment")
        val comment: String? = null,
        @SerializedName("daily_allowance_editable")
        val dailyAllowanceEditable: Int? = null
    )
}
