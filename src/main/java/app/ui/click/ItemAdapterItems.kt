package app.ui.click

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** The rows an item adapter holds, as the save handlers read them (fragment.adapter.items). */
val <Item : GenericItem> ItemAdapter<Item>.items: List<Item> get() = adapterItems
