package app.util

import app.update.parseLocalDateTime
import app.update.toDate
import java.time.LocalDateTime
import java.util.Date

/** A "yyyy-MM-dd HH:mm:ss" reply date as a Date; a blank or zero date gives the epoch. */
fun parseDate(value: String?): Date =
    value.orEmpty().parseLocalDateTime(false).let { if (it == LocalDateTime.MIN) Date(0) else it.toDate() }
