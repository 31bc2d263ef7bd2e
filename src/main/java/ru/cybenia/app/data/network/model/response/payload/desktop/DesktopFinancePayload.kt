/*
 * Carries a company's balance and turnover figures as Gson reads them from a response, with keys
 * renamed through SerializedName.
 */
package ru.cybenia.app.data.network.model.response.payload.desktop

import com.google.gson.annotations.SerializedName

/**
 * Turnover comes as three separate amounts: current month, previous month and full total.
 */
data class DesktopFinancePayload(
    @SerializedName("company_balance")
    val balance: Double,

    @SerializedName("company_turnover_current_month")
    val turnoverCurrentMonth: Double,

    @SerializedName("company_turnover_prev_month")
    val turnoverPrevMonth: Double,

    @SerializedName("company_turnover_full")
    val turnoverFull: Double
)
