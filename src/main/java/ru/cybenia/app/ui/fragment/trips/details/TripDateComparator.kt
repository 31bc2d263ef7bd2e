/*
 * Orders service items by their date using compareValues, where a null date sorts before any
 * non-null one.
 */
package ru.cybenia.app.ui.fragment.trips.details

import ru.cybenia.app.domain.model.service.CommonServiceItem

class TripDateComparator : Comparator<CommonServiceItem> {

    override fun compare(
        o1: CommonServiceItem?,
        o2: CommonServiceItem?
    ): Int {
        return compareValues((o1 as CommonServiceItem).date, (o2 as CommonServiceItem).date)
    }
}
