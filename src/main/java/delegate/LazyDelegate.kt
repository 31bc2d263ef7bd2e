package delegate

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A value made on first read by [initializer] and kept for the owner's lifetime. */
class LazyDelegate<T>(initializer: () -> T) : ReadOnlyProperty<Any?, T> {
    private val value by lazy(initializer)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
