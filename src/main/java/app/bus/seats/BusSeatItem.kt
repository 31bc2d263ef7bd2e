/*
 * Renders one cell of a bus seat layout as a FastAdapter binding item whose whole view is a single
 * button. In bindView the cell's SeatType picks the look: a numbered seat is tinted by whether it
 * is selectable and selected, a wheel shows a drawable, and a space is cleared. Only selectable
 * seats stay enabled. The identifier comes from seatId.
 */
package app.bus.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ItemBusSeatBinding
import app.task.ViewUtils
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.domain.model.variant.bus.SeatType
import ru.cybenia.app.res.view.CustomMaterialButton
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import kotlin.random.Random

class BusSeatItem(busSeat: BusPlaces.BusSeat) :
    ModelAbstractBindingItem<BusPlaces.BusSeat, ItemBusSeatBinding>(busSeat) {
    // Real seats are identified by their number, other cells by a random value.
    var seatId = if (busSeat.seat is SeatType.Seat) {
        (busSeat.seat as SeatType.Seat).number.toLong()
    } else {
        // A new value is drawn on each construction, so a wheel or space cell gets a different
        // identifier every time its row rebuilds its items.
        Random.nextLong()
    }

    override val type: Int =
        R.id.bus_seat_item_id

    /**
     * Assigning an identifier overwrites seatId, so the seat number no longer identifies the item
     * afterwards.
     */
    override var identifier: Long
        get() = seatId

        set(id) {
        seatId = id
    }

    override fun bindView(binding: ItemBusSeatBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        if (model.seat is SeatType.Seat) {
            (model.seat as SeatType.Seat).let { seat ->
                binding.secondButton.apply {
                    // Selectable seats take the lighter blue when isSelected is true and the plain
                    // blue otherwise; unselectable seats are tinted inactive and disabled so they
                    // take no clicks.
                    if (seat.isSelectable) {
                        ViewUtils.setTintColor(
                            this,
                            if (isSelected) {
                                R.color.iconBlueLight
                            } else {
                                R.color.iconBlue
                            }
                        )
                        isEnabled = true
                    } else {
                        ViewUtils.setTintColor(this, R.color.iconBlueInactive)
                        isEnabled = false
                    }
                    ViewUtils.applyStyle(this)
                    text = seat.number.toString()
                }
            }
        } else if (model.seat is SeatType.Wheel) {
            binding.secondButton.apply {
                setBackgroundResource(R.drawable.ic_wheel)
                ViewUtils.setTintColor(this, R.color.inactiveButton)
                ViewUtils.applyStyle(this)
                text = ""
                isEnabled = false
            }
        } else {
            // The cast is used for nothing else: it throws ClassCastException for any SeatType
            // other than Space.
            model.seat as SeatType.Space
            binding.secondButton.apply {
                ViewUtils.clearStyle(this)
                isEnabled = false
            }
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemBusSeatBinding {
        // The layout's root must itself be a CustomMaterialButton; the same view is passed as both
        // the binding root and its button.
        val view = inflater.inflate(R.layout.item_bus_seat, parent, false) as CustomMaterialButton
        return ItemBusSeatBinding(view, view)
    }
}
