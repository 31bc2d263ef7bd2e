package delegates

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A value made on first use, read through `by` or, from Java, getValue(property). */
open class LazyDelegate<T>(initializer: () -> T) : ReadOnlyProperty<Any?, T> {
    private val lazyValue = lazy(initializer)

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T = lazyValue.value

    fun getValue(property: KProperty<*>?): T = lazyValue.value
}
