/*
 * Gson-mapped payload describing a single file attached to a trip expense, identified by its own
 * id and the id of the owning expense.
 */
package ru.cybenia.app.data.network.model.response.payload

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; the last five have defaults (0, or an empty string) that apply when
 * Kotlin code omits them.
 */
data class TripExpenseFilePayload(
    @SerializedName("trip_expenses_file_id")
    val id: Long?,
    @SerializedName("trip_expenses_file_content")
    val content: String?,
    @SerializedName("trip_expenses_file_name")
    val name: String?,
    @SerializedName("trip_expenses_file_type")
    val type: String?,
    @SerializedName("trip_expenses_file_trip_expense_id")
    val tripExpenseId: Long?,
    @SerializedName("trip_expenses_file_company_id")
    val companyId: Long? = 0L,
    @SerializedName("trip_expenses_file_date")
    val date: String? = "",
    @SerializedName("trip_expenses_file_filename")
    val filename: String? = "",
    @SerializedName("trip_expenses_file_mark_to_delete")
    val markToDelete: Int? = 0,
    @SerializedName("trip_expenses_files_updated_at")
    val updatedAt: String? = ""
)
