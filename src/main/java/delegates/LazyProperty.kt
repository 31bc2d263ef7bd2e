package delegates

/** A value made on first use and kept for the owner's lifetime. */
fun <T> LazyProperty(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
