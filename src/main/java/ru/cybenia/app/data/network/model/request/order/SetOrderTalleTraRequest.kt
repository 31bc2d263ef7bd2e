/*
 * Builds the request body for a remote call named setOrderTalleTraObject, which sends one user's
 * list of expense entries for one order. The outer object carries fixed method and id strings next
 * to Params. Params holds the session, user and order identifiers and wraps the expense list. Each
 * entry's properties are mapped to snake_case JSON keys through Gson's SerializedName.
 */
package ru.cybenia.app.data.network.model.request.order

import base.RequestParams
import com.google.gson.annotations.SerializedName

/**
 * Gson writes the body properties method and id into the JSON next to params, because they are
 * backing fields of each instance.
 */
data class SetOrderTalleTraRequest(
    val params: Params,
) {
    /**
     * method and id are the same constant for every instance. They are not constructor parameters,
     * so the data class equals, hashCode and copy ignore them.
     */
    val method = "setOrderTalleTraObject"
    val id = "setOrderTalleTraObject"

    /**
     * sessionId overrides the RequestParams member. These four properties have no SerializedName,
     * so under Gson's default field naming their JSON keys are the Kotlin names.
     */
    data class Params(
        override val sessionId: String,
        val userId: Long,
        val orderId: Long,
        val expenses: ExpensesPayload,
    ) : RequestParams {
        /**
         * The list is written under the key tripexpensesdto. It defaults to an empty list, so a
         * payload built without entries still sends an empty array instead of leaving the key out.
         */
        data class ExpensesPayload(
            @SerializedName("tripexpensesdto")
            val talleTraDTO: List<TalleTraDTO> = emptyList(),
        ) {
            /**
             * Every field defaults to zero or an empty string, so an entry built in Kotlin with
             * only some arguments still sends every key. The JSON key, not the property name, is
             * what the server receives: expenseTripId goes out as trip_expenses_order_id.
             */
            data class TalleTraDTO(
                @SerializedName("daily_allowance_editable")
                val dailyAllowanceEditable: Int = 0,
                @SerializedName("key")
                val key: String = "",
                @SerializedName("warning")
                val warning: String = "",
                @SerializedName("trip_expenses_id")
                val expenseId: Long = 0L,
                @SerializedName("trip_expenses_user_id")
                val expenseUserId: Long = 0L,
                @SerializedName("trip_expenses_order_id")
                val expenseTripId: Long = 0L,
                @SerializedName("trip_expenses_company_id")
                val expenseCompanyId: Long = 0L,
                @SerializedName("trip_expenses_country_id")
                val expenseCountryId: Int = 0,
                @SerializedName("trip_expenses_region_name")
                val regionName: String = "",
                @SerializedName("trip_expenses_region_id")
                val regionId: Long = 0L,
                @SerializedName("trip_expenses_type")
                val type: String = "",
                @SerializedName("trip_expenses_name")
                val name: String = "",
                @SerializedName("trip_expenses_pay_type")
                val payType: Int = 0,
                @SerializedName("trip_expenses_summ")
                val summ: Double = 0.0,
                @SerializedName("trip_expenses_tax")
                val tax: Double = 0.0,
                @SerializedName("trip_expenses_doc_type")
                val docType: Int = 0,
                @SerializedName("trip_expenses_doc_number")
                val docNumber: String = "",
                @SerializedName("trip_expenses_doc_date")
                val docDate: String = "",
                @SerializedName("trip_expenses_doc_file_id")
                val fileId: Long = 0L,
                @SerializedName("trip_expenses_daily_allowance_id")
                val dailyAllowanceId: Long = 0L,
                @SerializedName("trip_expenses_start_date")
                val startDate: String = "",
                @SerializedName("trip_expenses_end_date")
                val endDate: String = "",
                @SerializedName("trip_expenses_created_at")
                val createdAt: String = "",
                @SerializedName("trip_expenses_updated_at")
                val updatedAt: String = "",
                @SerializedName("trip_expenses_mark_to_delete")
                val markToDelete: Int = 0,
                @SerializedName("trip_expenses_comment")
                val comment: String = "",
                @SerializedName("trip_expenses_currency_id")
                val currencyId: Int = 0,
            )
        }
    }
}
