/*
 * Every field defaults to zero or null, so a selection can be built from any subset of values.
 */
package ru.cybenia.app.domain.model.analytics

data class CompanyAnalyticSelection(
    val analyticId: Long = 0, val analyticValue: String? = null, val listId: Long = 0,
    val name: String? = null, val fieldId: Long = 0, val tripId: Long = 0,
    val companyAnalyticId: Long = 0, val companyAnalyticValue: String? = null
)
