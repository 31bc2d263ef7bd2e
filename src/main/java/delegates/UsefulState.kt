package delegates

/** A value made on first use and kept for the owner's lifetime. */
fun <T> UsefulState(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
