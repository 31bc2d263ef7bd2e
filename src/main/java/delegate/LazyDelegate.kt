package delegate

/** The seat selector's name for delegates.LazyDelegate. */
class LazyDelegate<T>(initializer: () -> T) : delegates.LazyDelegate<T>(initializer)
