/*
 * Copies a checked sort option's HotelSortType payload into the presenter of the bottom sheet.
 * Unchecking does nothing, so the most recently checked item decides the sort.
 */
package app.hotel.filter

import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelSortTypeBottomSheetFragment
import com.mikepenz.fastadapter.ISelectionListener

class HotelSortTypeListener(val fragment: HotelSortTypeBottomSheetFragment) : ISelectionListener<DigestItem> {
    override fun onSelectionChanged(item: DigestItem, checked: Boolean) {
        if (checked) {
            // The cast throws ClassCastException if the payload is not a HotelSortType.
            fragment.requirePresenter().sortType = item.digest.payload as HotelSortType
        }
    }
}
