package adapter

import kotlin.reflect.KProperty

/** An adapter made on first use by the factory and kept for the owner's lifetime. */
class AdapterHolder<T>(factory: () -> T) {
    private val adapter by lazy(factory)

    fun getValue(property: KProperty<*>?): T = adapter
}
