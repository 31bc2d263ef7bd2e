/*
 * Identifies one trip for one user.
 */
package ru.cybenia.app.domain.model.desktop

data class CalendarRequest(
    val tripId: Long,
    val userId: Long,
)
