package durations

import android.content.res.Resources
import java.time.Duration
import ru.cybenia.app.R

/** Days, hours and minutes of the duration, the zero parts left out, e.g. "1 d 2 h 5 min". */
fun Duration.formatDurationFull(resources: Resources): String {
    val parts = listOfNotNull(
        toDays().takeIf { it > 0 }?.let { resources.getString(R.string.days_formatted, it.toString()) },
        (toHours() % 24).takeIf { it > 0 }?.let { resources.getString(R.string.hours_formatted, it.toString()) },
        (toMinutes() % 60).takeIf { it > 0 }?.let { resources.getString(R.string.minutes_formatted, it.toString()) }
    )
    return parts.ifEmpty { listOf(resources.getString(R.string.minutes_formatted, "0")) }.joinToString(" ")
}
