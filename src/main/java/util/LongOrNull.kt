package util

fun longOrNullIfZero(value: Long): Long? = if (value == 0L) null else value
