/*
 * Pairs a user id with a list of TravelPlanSegment items.
 */
package ru.cybenia.app.domain.model.desktop

data class TravelPlan(
    val userId: Long,
    val segments: List<TravelPlanSegment>
)
