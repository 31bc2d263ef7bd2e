/*
 * Builds a flow body that, under repeat, feeds countdown values toward time into the receiving
 * collector, one tick a second.
 */
package ru.cybenia.app.presentation.trips.details

import app.flow.repeat
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

internal fun TimerFlowCollector(
        time: LocalDateTime?,
        presenter: TripDetailsPresenter
): suspend FlowCollector<Duration?>.() -> Unit = {
    repeat {
        // A new tick lambda is built and invoked each pass, with this collector as target.
        TimerFlowTick(time, this, presenter)()
    }
}
