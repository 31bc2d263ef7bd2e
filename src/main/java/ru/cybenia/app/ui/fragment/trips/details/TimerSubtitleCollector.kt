/*
 * Each emitted duration becomes the subtitle of the TripDetailsFragment toolbar, and the same text
 * is stored in the shared Ref so its holder can read the latest value. A null duration clears the
 * subtitle to an empty string. Otherwise days, or else hours and minutes, are rendered with
 * quantity strings, inserted into the acceptation timer string and lowercased.
 */
package ru.cybenia.app.ui.fragment.trips.details

import app.update.hoursOfDay
import app.update.minutesOfDay
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import numbers.toIntOrNullIfZero
import numbers.toLongOrNullIfZero
import ru.cybenia.app.R
import strings.substitute

private class TimerSubtitleCollector(
  private val subtitle: Ref.ObjectRef<String>,
  private val fragment: TripDetailsFragment
) : FlowCollector<Duration?> {

  override suspend fun emit(value: Duration?) {
    subtitle.element = value?.let { duration ->
      fragment.resources.run {
        // When toLongOrNullIfZero yields null, the hours part drops out of the join below.
        val hours = duration.toHours().toLongOrNullIfZero()?.let {
          getQuantityString(
            R.plurals.duration_hours,
            duration.hoursOfDay.toIntOrNullIfZero() ?: 0,
            duration.hoursOfDay.toIntOrNullIfZero() ?: 0
          )
        }
        // Minutes are always rendered, so without days the text has at least a minutes part.
        val minutes = getQuantityString(
          R.plurals.duration_minutes,
          duration.minutesOfDay,
          duration.minutesOfDay
        )
        // Whole days replace the hours and minutes text
        val days = duration.toDays().toLongOrNullIfZero()?.let {
          getQuantityString(
            R.plurals.duration_days,
            duration.toDays().toLongOrNullIfZero()?.toInt() ?: 0,
            duration.toDays().toLongOrNullIfZero()?.toInt() ?: 0
          )
        }
        val text = days ?: listOfNotNull(hours, minutes).joinToString(" ")

        R.string.acceptation_status_timer.substitute(text).lowercase()
      }
    }.orEmpty()
    fragment.binding.toolbar.subtitle = subtitle.element
  }
}
