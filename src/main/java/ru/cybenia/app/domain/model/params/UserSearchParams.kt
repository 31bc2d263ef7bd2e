/*
 * Holds user search criteria for one company; searchAcceptors defaults to false.
 */
package ru.cybenia.app.domain.model.params

data class UserSearchParams(
    val companyId: Long,
    val searchAcceptors: Boolean = false,
)
