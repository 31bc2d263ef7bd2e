/*
 * Holds an optional search text, null by default, and a required flag for listing companies.
 */
package ru.cybenia.app.domain.model.params

data class CompanyListParams(
    val searchQuery: String? = null,
    val withoutSubagentCompanies: Boolean
)
