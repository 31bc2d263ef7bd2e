@file:JvmName("DurationParts")
package app.update

import java.time.Duration

/** The hours past whole days (0..23), as a property. */
val Duration.hoursOfDay: Int get() = hoursOfDay()

/** The minutes past whole hours (0..59), as a property. */
val Duration.minutesOfDay: Int get() = minutesOfDay()
