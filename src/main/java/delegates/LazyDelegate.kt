package delegates

import kotlin.reflect.KProperty

/** A value made on first use, read through `by` or, from Java, getValue(property). */
class LazyDelegate<T>(initializer: () -> T) {
    private val lazyValue = lazy(initializer)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = lazyValue.value

    fun getValue(property: KProperty<*>?): T = lazyValue.value
}
