package duration

import android.content.Context
import app.update.formatDuration
import java.time.Duration

/** The time left as days, hours and minutes (the booked-service screens' reservation timer). */
fun Duration.formatDurationAsTime(context: Context): String = formatDuration(context.resources)
