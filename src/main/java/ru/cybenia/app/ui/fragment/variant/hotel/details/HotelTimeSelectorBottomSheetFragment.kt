/*
 * Builds the list of times for one direction of the hotel stay and posts the one picked. onCreate
 * copies the edge time and direction from the arguments into the presenter. onViewCreated wires a
 * single-choice list to the selection callback, and generateSeed fills it with a grid of times on
 * one side of the edge. A pick goes through onTimeSelected, which posts the time on the
 * presenter's event bus and then has the view state close the sheet.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.digest.ui.DigestPickerItem
import app.events.EventBus
import app.hotel.view.SeedView
import app.module.SearchParam
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import app.ui.hotel.HotelTimeSelectorCallback
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import moxy.ktx.moxyPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.presentation.variant.hotel.details.HotelTimeSelectorPresenter
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Check-in (direction 0) / check-out (direction 1) time picker of the hotel details screen. Check-in offers the
 * hours up to the hotel's edge time (early check-in), check-out the hours from it (late check-out); the pick is
 * posted as SearchParam.TimeParam(direction, time).
 */
class HotelTimeSelectorBottomSheetFragment : BaseTripBottomSheetFragment(R.layout.fragment_hotel_sort_bottom_sheet), SeedView {

    val presenter by moxyPresenter { HotelTimeSelectorPresenter() }
    private val itemAdapter = ItemAdapter<DigestPickerItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Fails at once if the edge_time argument is missing or is not a LocalTime.
        presenter.edgeTime = args.getSerializable("edge_time") as LocalTime
        // Stores the direction index from the arguments through the presenter's first delegated
        // property.
        presenter.events.setValue(presenter, HotelTimeSelectorPresenter.properties[0], args.getInt("direction_index"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // There is no confirm button, because picking a row is the confirmation.
        view.findViewById<View>(R.id.btnSelect).visibility = View.GONE
        view.findViewById<TextView>(R.id.titleView).setText(if (presenter.directionIndex == 0) R.string.layout_hotel_check_in_time else R.string.layout_hotel_check_out_time)
        view.findViewById<RecyclerView>(R.id.sortTypeRecyclerView).adapter = fastAdapter
        fastAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            // Tapping the selected row again does not clear it.
            allowDeselection = false
            selectWithItemUpdate = true
            @Suppress("UNCHECKED_CAST")
            selectionListener = HotelTimeSelectorCallback(this@HotelTimeSelectorBottomSheetFragment) as ISelectionListener<DigestPickerItem>
        }
    }

    override fun generateSeed(seed: Int, timeOut: LocalTime, hotelId: Int) {
        // Drops seconds and nanos so that an edge such as 12:00:30 equals the grid's 12:00 and
        // distinct merges the two.
        val edge = timeOut.withSecond(0).withNano(0)
        val format = DateTimeFormatter.ofPattern("HH:mm")
        // Times from midnight, hotelId minutes apart; takeIf ends the sequence once a step wraps
        // past midnight. With 30 this gives 00:00, 00:30 … 23:30, since the next 00:00 is not
        // after 23:30. With 0 the first step is not later, so only midnight remains.
        val day = generateSequence(LocalTime.MIDNIGHT) { t -> t.plusMinutes(hotelId.toLong()).takeIf { it > t } }.toList()
        // Seed 0 keeps the times up to the edge and any other seed keeps those from it. The edge
        // is added so it is always offered, and distinct drops the copy when it lies on the grid.
        // Edge 14:20, step 60, seed 1 gives 14:20, 15:00 … 23:00.
        val times = (day + edge).filter { if (seed == 0) it <= edge else it >= edge }.distinct().sorted()
        // The edge time shows selected without going through the selection listener, which would pick it and close the sheet.
        itemAdapter.setNewList(times.mapIndexed { i, t -> DigestPickerItem(DigestModel(i.toLong(), t.format(format), payload = t)).apply { isSelected = t == edge } })
    }

    fun onTimeSelected(item: DigestPickerItem) {
        // The payload is the LocalTime that generateSeed put into each row.
        val time = item.digest.payload as LocalTime
        (presenter.lookup.value as EventBus).post(SearchParam.TimeParam(presenter.directionIndex, time))
        // The view state's onSelected dismisses the sheet.
        presenter.viewState.onSelected()
    }

    override fun onSelected() = dismiss()
}
