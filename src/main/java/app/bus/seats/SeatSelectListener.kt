package app.bus.seats

import androidx.recyclerview.widget.RecyclerView
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.domain.model.variant.bus.SeatType
import ua.j_2
import ua.o_2

/**
 * Keeps the selection within the row's limit and reports picked seat numbers.
 */
class SeatSelectListener(val row: BusSeatRowItem) : o_2<j_2<out RecyclerView.ViewHolder>> {
    override fun a(v: j_2<out RecyclerView.ViewHolder>, b: Boolean) {
        if (v is BusSeatItem) {
            // At the limit a new selection is never reported to onSeatSelected, while deselection
            // always passes through.
            if (b && row.seatMap.size == row.maxSelected) {
                v.f(false)
                return
            }
            val seat = (v.u as BusPlaces.BusSeat).seat
            // Only real seats have a number to report.
            if (seat is SeatType.Seat) {
                row.onSeatSelected(b, seat.number)
            }
        }
    }

}
