/*
 * onCreate hands the presenter the passenger id, the "seats" list and the "key_fare" tariff from
 * the arguments, and sets SeatClickHandler as the list's click listener. The presenter then calls
 * populateSeat to fill the list and close to dismiss the sheet.
 */
package ru.cybenia.app.ui.fragment.variant.bus.selector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.digest.ui.ListDigestItem
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import app.ui.bus.SeatClickHandler
import app.ui.decoration.TintedDividerItemDecoration
import bus.seat.view.SeatView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.domain.model.variant.bus.SeatType
import ru.cybenia.app.presentation.variant.bus.selector.BusSeatSelectorPresenter
import java.math.BigDecimal

/** The bus checkout's seat list for one passenger: a tap on a free seat hands it back to the checkout. */
class BusSeatSelectorBottomSheet : BaseTripBottomSheetFragment(R.layout.fragment_bus_seat_selector), SeatView {

    @InjectPresenter
    lateinit var presenter: BusSeatSelectorPresenter

    private val itemAdapter = ItemAdapter<ListDigestItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        presenter.passengerId = args.getLong("passenger_id")
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        presenter.seats = (args.getSerializable("seats") as List<SeatType.Seat>?).orEmpty()
        @Suppress("DEPRECATION")
        presenter.tariff = args.getParcelable<BusPlaces.BusTariff>("key_fare")
        fastAdapter.onClickListener = SeatClickHandler(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<RecyclerView>(R.id.seatRecyclerView)) {
            adapter = fastAdapter
            addItemDecoration(TintedDividerItemDecoration(resources))
        }
    }

    override fun populateSeat(seats: List<SeatType.Seat>) {
        // With no tariff the fare is zero, so a seat's price is its fee.
        val fare = presenter.tariff?.tariffPrice ?: BigDecimal.ZERO
        itemAdapter.setNewList(seats.map {
            // The price is the fare plus the seat's fee in plain notation; a fare of 900 and a fee
            // of 50 give "950" followed by the symbol.
            val price = "${(fare + it.fee).toPlainString()} ${presenter.currencySymbol}"
            // The seat number serves as the item's id and name, and the seat itself rides along as
            // payload; a seat that is not selectable shows disabled.
            ListDigestItem(DigestModel(id = it.number.toLong(), name = it.number.toString(), subtitle = price, payload = it), 0)
                .apply { isEnabled = it.isSelectable }
        })
    }

    override fun close() = dismiss()
}
