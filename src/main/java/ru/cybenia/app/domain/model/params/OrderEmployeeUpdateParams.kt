/*
 * Carries one user and trip id pair plus a Boolean delete flag as an immutable value.
 */
package ru.cybenia.app.domain.model.params

data class OrderEmployeeUpdateParams(
    val userId: Long,
    val tripId: Long,
    val delete: Boolean
)
