/*
 * searchQuery defaults to null; ownCompanyId is nullable but has no default, so callers must pass
 * it.
 */
package ru.cybenia.app.domain.model.params

data class CompanyListAndOwnCompanyParams(
    val searchQuery: String? = null,
    val withoutSubagentCompanies: Boolean,
    val ownCompanyId: Long?,
)
