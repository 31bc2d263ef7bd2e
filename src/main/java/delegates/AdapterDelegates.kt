package delegates

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An item adapter made on first use and kept for the owner's lifetime. */
open class ItemAdapterDelegate<Item : GenericItem> : ReadOnlyProperty<Any?, ItemAdapter<Item>> {
    private val adapter by lazy { ItemAdapter<Item>() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ItemAdapter<Item> = adapter

    fun getValue(property: KProperty<*>?): ItemAdapter<Item> = adapter

    fun getState(property: KProperty<*>?): ItemAdapter<Item> = adapter
}

/**
 * A fast adapter made on first use from the factory, which gives either the fast adapter itself or
 * the item adapters it shows, in order.
 */
open class FastAdapterDelegate<Item : GenericItem>(private val factory: () -> Any?) : ReadOnlyProperty<Any?, FastAdapter<Item>> {
    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy {
        when (val made = factory()) {
            is FastAdapter<*> -> made as FastAdapter<Item>
            is IAdapter<*> -> FastAdapter.with(made as IAdapter<Item>)
            else -> FastAdapter.with(made as Collection<IAdapter<out Item>>)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): FastAdapter<Item> = adapter

    fun getValue(property: KProperty<*>?): FastAdapter<Item> = adapter

    fun getState(property: KProperty<*>?): FastAdapter<Item> = adapter
}

class ItemAdapterProperty<Item : GenericItem> : ItemAdapterDelegate<Item>()

class FastAdapterProperty<Item : GenericItem>(factory: () -> Any?) : FastAdapterDelegate<Item>(factory)

/** Like ItemAdapterDelegate, typed by the adapter it holds. */
class ItemAdapterHolder<A> : ReadOnlyProperty<Any?, A> {
    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy { ItemAdapter<GenericItem>() as A }

    override fun getValue(thisRef: Any?, property: KProperty<*>): A = adapter

    fun getValue(property: KProperty<*>?): A = adapter

    fun getState(property: KProperty<*>?): A = adapter
}

/** A FastItemAdapter made on first use, such as the badge list inside a list item's holder. */
class AdapterDelegate<Item : GenericItem> : ReadOnlyProperty<Any?, com.mikepenz.fastadapter.adapters.FastItemAdapter<Item>> {
    private val adapter by lazy { com.mikepenz.fastadapter.adapters.FastItemAdapter<Item>() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): com.mikepenz.fastadapter.adapters.FastItemAdapter<Item> = adapter

    fun getValue(property: KProperty<*>?): com.mikepenz.fastadapter.adapters.FastItemAdapter<Item> = adapter
}
/** A fast adapter delegate whose item type the caller leaves open. */
fun FastAdapterDelegate(factory: () -> Any?): FastAdapterDelegate<GenericItem> = FastAdapterDelegate<GenericItem>(factory)
