package flow

fun Long.longOrNullIfZero(): Long? = if (this == 0L) null else this
