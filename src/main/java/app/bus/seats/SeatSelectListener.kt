/*
 * Vetoes picks beyond a row's limit and reports each accepted change of a numbered seat to the
 * row's onSeatSelected, with the new state and the seat number.
 */
package app.bus.seats

import androidx.recyclerview.widget.RecyclerView
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.domain.model.variant.bus.SeatType
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISelectionListener

/**
 * Keeps the selection within the row's limit and reports picked seat numbers.
 */
class SeatSelectListener(val row: BusSeatRowItem) : ISelectionListener<IItem<out RecyclerView.ViewHolder>> {
    override fun onSelectionChanged(v: IItem<out RecyclerView.ViewHolder>, b: Boolean) {
        if (v is BusSeatItem) {
            // Only new selections are capped: with maxSelected 2 and two entries in seatMap, a
            // third pick is undone and never reported, while deselection always passes.
            if (b && row.seatMap.size == row.maxSelected) {
                v.isSelected = false
                return
            }
            val seat = (v.model as BusPlaces.BusSeat).seat
            if (seat is SeatType.Seat) {
                row.onSeatSelected(b, seat.number)
            }
        }
    }

}
