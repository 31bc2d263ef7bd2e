/*
 * Adds or removes a star category's star values in the presenter's selected set, mirrors that set
 * into the filter, and recounts matching hotels.
 */
package app.hotel.filter

import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.variant.hotel.HotelStarsType
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelDetailedFilterFragment
import com.mikepenz.fastadapter.ISelectionListener

class HotelStarsCheckListener(val fragment: HotelDetailedFilterFragment) : ISelectionListener<DigestItem> {
    override fun onSelectionChanged(item: DigestItem, checked: Boolean) {
        val payload = item.digest.payload as HotelStarsType
        // Each value in count is handled separately, so countRemainHotels runs once per star
        // value.
        payload.count.forEach { star ->
            with(fragment.requirePresenter()) {
                selectedHotelIds =
                    if (checked) {
                        // Converting back to a Set drops duplicates; removing a star that is not
                        // present changes nothing.
                        selectedHotelIds.toMutableList().plus(star).toSet()
                    } else {
                        selectedHotelIds.toMutableList().minus(star).toSet()
                    }

                filter.hotelStarsSelected = selectedHotelIds

                countRemainHotels()
            }
        }
    }
}
