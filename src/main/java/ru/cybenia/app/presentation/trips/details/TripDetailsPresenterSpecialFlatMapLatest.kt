/*
 * Builds a cold flow from a TimerFlowCollector for the date and presenter, then re-emits all its
 * values into this collector, suspending until that flow completes.
 */
package ru.cybenia.app.presentation.trips.details

import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Any?>.specialFlatMapLatest(date: LocalDateTime, presenter: TripDetailsPresenter) {
    val x = kotlinx.coroutines.flow.flow(TimerFlowCollector(date, presenter))
    emitAll(x)
}
