package adapter

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter

/** A fast adapter showing the given item adapters, in order. */
fun <Item : GenericItem> fastAdapterOf(vararg adapters: IAdapter<out Item>): FastAdapter<Item> =
    FastAdapter.with(adapters.toList())
