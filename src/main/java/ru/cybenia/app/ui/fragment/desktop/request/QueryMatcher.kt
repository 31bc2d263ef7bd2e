/*
 * Filter predicate for the trip request list that accepts only TripRequestItem rows whose trip ID,
 * turned into text, contains the query regardless of letter case.
 */
package ru.cybenia.app.ui.fragment.desktop.request

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import app.trip.items2.TripRequestItem

object QueryMatcher : (IItem<out RecyclerView.ViewHolder>, CharSequence?) -> Boolean {
    override fun invoke(item: IItem<out RecyclerView.ViewHolder>, query: CharSequence?): Boolean {
        if (item is TripRequestItem) {
            // The item matches when its tripId contains the query.
            return item.request.tripId.toString().contains(query.toString(), ignoreCase = true)
        }
        // Every other item type is rejected.
        return false
    }
}
