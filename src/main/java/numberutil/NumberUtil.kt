package numberutil

val Long.longOrNullIfZero: Long? get() = if (this == 0L) null else this
