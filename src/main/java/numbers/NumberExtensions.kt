package numbers

/** Null for zero, so a zero part of a duration is left out of its text. */
fun Long.toLongOrNullIfZero(): Long? = takeIf { it != 0L }

/** Null for zero, so a zero part of a duration is left out of its text. */
fun Int.toIntOrNullIfZero(): Int? = takeIf { it != 0 }
