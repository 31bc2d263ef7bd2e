/*
 * Sets the filter's current hotel distance; null is stored as given.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.filters

import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter

fun HotelDetailedFilter.setHotelCurrentDistance(distance: Long?) {
    hotelCurrentDistance = distance
}
