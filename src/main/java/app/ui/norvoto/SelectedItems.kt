package app.ui.norvoto

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.select.SelectExtension

/** The selected items of a select extension, under the name the filter callbacks call. */
fun <Item : IItem<*>> SelectExtension<Item>.n(): Set<Item> = selectedItems
