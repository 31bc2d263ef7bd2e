package lazyadapter

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import kotlin.reflect.KProperty

/** A FastItemAdapter made on first use and kept for the owner's lifetime. */
class AdapterHolder<A : FastItemAdapter<*>> {
    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy { FastItemAdapter<com.mikepenz.fastadapter.GenericItem>() as A }

    fun getValue(property: KProperty<*>?): A = adapter
}
