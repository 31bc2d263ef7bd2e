package delegates

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A FastItemAdapter made on first use and kept for the owner's lifetime. */
class FastItemAdapterDelegate<Item : GenericItem> : ReadOnlyProperty<Any?, FastItemAdapter<Item>> {
    private val adapter by lazy { FastItemAdapter<Item>() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): FastItemAdapter<Item> = adapter

    fun getValue(property: KProperty<*>?): FastItemAdapter<Item> = adapter
}
