package durations;

import android.content.res.Resources;

import java.time.Duration;

/** Parts of a duration as a booking card shows them. */
public final class DurationUtils {
    /** Hours past the whole days, 0 to 23. */
    public static int hoursOfDay(Duration duration) {
        return (int) (duration.toHours() % 24);
    }

    /** Minutes past the whole hours, 0 to 59. */
    public static int minutesOfDay(Duration duration) {
        return (int) (duration.toMinutes() % 60);
    }

    /** Days, hours and minutes, the zero parts left out, e.g. "1 d 2 h 5 min". */
    public static String formatDuration(Duration duration, Resources resources) {
        return DurationsKt.formatDurationFull(duration, resources);
    }
}
