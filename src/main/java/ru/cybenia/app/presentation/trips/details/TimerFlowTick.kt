package ru.cybenia.app.presentation.trips.details

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the time left until [time], or null when it is unknown or has passed, then waits a second.
internal fun TimerFlowTick(
        time: LocalDateTime?,
        collector: FlowCollector<Duration?>,
        presenter: TripDetailsPresenter
) = suspend {
    if (time == null) {
        collector.emit(null)
    } else {
        // The current time is taken in the presenter's zone on every tick, so a changed zone
        // applies from the next tick.
        val duration = Duration.between(LocalDateTime.now(ZoneId.of(presenter.timeZoneId)), time)
        // A zero remainder is still emitted; only a negative one becomes null, matching the
        // unknown case.
        collector.emit(if (duration >= Duration.ZERO) duration else null)
    }
    delay(1000)
}
