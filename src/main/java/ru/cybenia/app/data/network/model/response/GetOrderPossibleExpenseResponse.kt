/*
 * Describes the JSON reply that lists possible expenses for an order, as data classes that Gson
 * can fill. The outer class is the envelope, with an id, an optional result and an optional error,
 * both typed through ApiResponse. Its Result holds the status, locale and currency fields, plus
 * the talleTra list of expense entries. Each entry maps snake_case trip_expenses_* keys onto
 * shorter Kotlin property names through SerializedName.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Both result and error are nullable, so code that reads this must handle a reply that carries
 * only one of them, or neither.
 */
data class GetOrderPossibleExpenseResponse(
    val id: String,
    override val result: Result?,
    override val error: ApiResponse.ApiError?
) : ApiResponse {
    /**
     * error_code and talleTra are the only fields here that ApiResult does not declare.
     */
    data class Result(
        override val result: Boolean,
        override val error: String,
        val error_code: String,
        override val locale: String,
        override val currency_code: String,
        val talleTra: List<TripExpensePayload>
    ) : ApiResponse.ApiResult {
        /**
         * Every property is nullable, so keys missing from the JSON become null. Amounts and dates
         * stay as strings, and flags such as dailyIsEditable and markToDelete stay as Int, with no
         * parsing in this class.
         */
        data class TripExpensePayload(
                @SerializedName("trip_expenses_id") val id: Long?,
                @SerializedName("daily_allowance_editable") val dailyIsEditable: Int?,
                @SerializedName("trip_expenses_user_id") val userId: Long?,
                @SerializedName("trip_expenses_order_id") val tripId: Long?,
                @SerializedName("trip_expenses_company_id") val companyId: Long?,
                @SerializedName("trip_expenses_country_id") val countryId: Int?,
                @SerializedName("trip_expenses_region_name") val regionName: String?,

                @SerializedName("trip_expenses_region_id") val regionId: Long?,
                @SerializedName("trip_expenses_currency_id") val currencyId: Int?,
                @SerializedName("trip_expenses_type") val type: String?,
                @SerializedName("trip_expenses_name") val name: String?,
                @SerializedName("trip_expenses_pay_type") val payType: Int?,

                @SerializedName("trip_expenses_summ") val total: String?,
                @SerializedName("trip_expenses_tax") val tax: String?,
                @SerializedName("trip_expenses_doc_type") val docType: Int?,
                @SerializedName("trip_expenses_doc_number") val docNumber: String?,
                @SerializedName("trip_expenses_doc_date") val docDate: String?,
                @SerializedName("trip_expenses_doc_file_id") val docFileId: Long?,

                @SerializedName("trip_expenses_start_date") val startDate: String?,
                @SerializedName("trip_expenses_end_date") val endDate: String?,
                @SerializedName("trip_expenses_created_at") val createdAt: String?,
                @SerializedName("trip_expenses_updated_at") val updatedAt: String?,
                @SerializedName("trip_expenses_mark_to_delete") val markToDelete: Int?,
                @SerializedName("trip_expenses_comment") val comment: String?
        )
    }
}
