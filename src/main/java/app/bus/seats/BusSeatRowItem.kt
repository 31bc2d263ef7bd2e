/*
 * Shows one row of seats as a horizontal list inside a FastAdapter item, backed by a nested
 * adapter of BusSeatItem cells. Each bind turns on multi-selection for that adapter, with a
 * SeatSelectListener that reads seatMap, maxSelected and onSeatSelected back from this row. It
 * then replaces the cells from the row model, preselecting the seats already in seatMap. The row
 * itself only reads seatMap and never changes it.
 */
package app.bus.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemBusRowBinding
import viewbinding.context
import com.mikepenz.fastadapter.select.getSelectExtension
import app.ui.decoration.SpacingItemDecoration
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.domain.model.variant.bus.SeatType
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import java.util.HashMap

class BusSeatRowItem(
    busSeat: BusPlaces.Row,
    val seatMap: HashMap<Long, Int>,
    val maxSelected: Int,
    val onSeatSelected: Function2<Boolean, Int, Unit>,
) : ModelAbstractBindingItem<BusPlaces.Row, ItemBusRowBinding>(busSeat) {
    override val type: Int =
        R.id.bus_seat_row_item_id

    /**
     * This adapter is created once per row item and kept across binds, so each rebind reuses it
     * and set below replaces its whole content.
     */
    val adapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    override fun bindView(binding: ItemBusRowBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        adapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            selectWithItemUpdate = true
            allowDeselection = true
            selectionListener = SeatSelectListener(this@BusSeatRowItem)
        }
        binding.secondList.adapter = adapter
        binding.secondList.layoutManager = LinearLayoutManager(
            binding.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // A recycled RecyclerView keeps its decorations, so spacing is added only while none is
        // present; without this check every rebind would widen the gaps.
        if (binding.secondList.itemDecorationCount == 0) {
            val context = binding.context
            binding.secondList.addItemDecoration(
                SpacingItemDecoration(
                    context, R.dimen.baseline_grid_10dp, -1
                )
            )
        }

        // Seats whose number is already taken in the map start out selected.
        adapter.set(model.seat.map {
            BusSeatItem(it).also { item ->
                if (it.seat is SeatType.Seat) {
                    // Membership is checked against the map's values, not its keys: with key 5
                    // mapped to 12, seat 12 starts selected.
                    item.isSelected = seatMap.values.contains((it.seat as SeatType.Seat).number)
                }
            }

        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemBusRowBinding {
        // The root of item_bus_row must be a RecyclerView, which serves as both the binding root
        // and the seat list.
        val view = inflater.inflate(R.layout.item_bus_row, parent, false) as RecyclerView
        return ItemBusRowBinding(view, view)
    }
}
