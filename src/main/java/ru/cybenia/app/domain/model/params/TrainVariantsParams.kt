/*
 * Immutable value grouping trip and company ids, fromId and toId, a date, and two id lists.
 */
package ru.cybenia.app.domain.model.params

import java.time.LocalDate

data class TrainVariantsParams(
    val tripId: Long,
    val companyId: Long,
    val fromId: Long,
    val toId: Long,
    val date: LocalDate,
    val alleVoIds: List<Long>,
    val userIds: List<Long>
)
