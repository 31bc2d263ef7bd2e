package app.core

/** A value made on first use, for `by` in the list items. */
class LazyHolder<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)

/** The same, under the name the VIP hall item uses. */
class LazyDelegate<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
