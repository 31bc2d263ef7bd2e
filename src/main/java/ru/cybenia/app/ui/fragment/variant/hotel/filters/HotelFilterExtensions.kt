package ru.cybenia.app.ui.fragment.variant.hotel.filters

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter

/** SelectExtension's flags under the short names the filter lists set. */
var SelectExtension<*>.b: Boolean
    get() = multiSelect
    set(value) { multiSelect = value }
var SelectExtension<*>.c: Boolean
    get() = selectOnLongClick
    set(value) { selectOnLongClick = value }
var SelectExtension<*>.d: Boolean
    get() = allowDeselection
    set(value) { allowDeselection = value }
var SelectExtension<*>.e: Boolean
    get() = isSelectable
    set(value) { isSelectable = value }

/** The items the adapter shows. */
fun <Item : GenericItem> ItemAdapter<Item>.i(): List<Item> = adapterItems

fun HotelDetailedFilter.setHotelCurrentDistance(distance: Long?) {
    hotelCurrentDistance = distance
}
