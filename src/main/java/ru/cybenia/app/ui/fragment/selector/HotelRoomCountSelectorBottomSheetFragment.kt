/*
 * Bottom sheet showing one radio row per possible room count. The passenger and room counts from
 * the arguments go to the presenter in onCreate. populateRecyclerView builds the rows and selects
 * the stored room count, taps go to HotelRoomCountSelectorClickListener, and the apply button is
 * handed to a ClickDispatcher.
 */
package ru.cybenia.app.ui.fragment.selector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.digest.ui.DigestItem
import app.presentation.views.RecyclerPopulationView
import app.selector.items.HotelRoomCountSelectorClickListener
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import app.ui.click.ClickDispatcher
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.presentation.selector.HotelRoomCountSelectorPresenter

/** Lets the user pick 1..passenger count rooms; the apply button publishes the choice. */
class HotelRoomCountSelectorBottomSheetFragment : BaseTripBottomSheetFragment(R.layout.fragment_hotel_room_count_selector), RecyclerPopulationView {
    @InjectPresenter
    lateinit var presenter: HotelRoomCountSelectorPresenter
    private val itemAdapter = ItemAdapter<DigestItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both counts default to 1 when the caller leaves them out.
        presenter.setPassengerCount(requireArguments().getInt(KEY_PASSENGER_COUNT, 1))
        presenter.roomCount = requireArguments().getInt(KEY_ROOM_COUNT, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.selectorListView).adapter = fastAdapter
        fastAdapter.onClickListener = HotelRoomCountSelectorClickListener(this)
        view.findViewById<View>(R.id.selectorApplyButton).setOnClickListener(ClickDispatcher(this, 17))
    }

    override fun populateRecyclerView(position: Int) {
        // Rows run from 1 to the given count, with at least one row: 3 yields ids 1, 2 and 3 with
        // the matching plural text, while 0 or a negative value still yields the single row 1.
        itemAdapter.setNewList((1..maxOf(position, 1)).map {
            DigestItem(DigestModel(it.toLong(), resources.getQuantityString(R.plurals.room_count, it, it)), R.layout.item_list_digest_checked_radio)
        })
        fastAdapter.getSelectExtension().apply {
            isSelectable = true
            allowDeselection = false
            multiSelect = false
            // Row ids equal room numbers, so the stored roomCount selects its own row; a count
            // above the last row selects nothing.
            selectByIdentifier(presenter.roomCount.toLong(), false, false)
        }
    }

    override fun close() {
        dismiss()
    }

    companion object {
        const val KEY_PASSENGER_COUNT = "passenger_count"
        const val KEY_ROOM_COUNT = "room_count"
    }
}
