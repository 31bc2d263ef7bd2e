/*
 * Shows a bottom sheet for picking a bus city: each text change is passed to the presenter's
 * search, the presenter sends results back through showCities, and a tapped row hands its BusCity
 * to presenter.selected. The trip id and route direction are read from the fragment arguments in
 * onCreate. A tap does not close the sheet itself; the sheet closes only when close() is called.
 */
package ru.cybenia.app.ui.fragment.selector

import delegates.FastAdapterProperty
import delegates.ItemAdapterProperty
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import viewbinding.viewBinding
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.ui.decoration.TintedDividerItemDecoration
import app.digest.ui.ListDigestItem
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentBusCitySelectorBottomSheetBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.service.bus.BusCity
import ru.cybenia.app.presentation.selector.BusCitySelectorPresenter
import app.presentation.views.BusCitiesView

class BusCitySelectorBottomSheet : BaseTripBottomSheetFragment(R.layout.fragment_bus_city_selector_bottom_sheet), BusCitiesView {

    @InjectPresenter
    lateinit var presenter: BusCitySelectorPresenter

    val binding by viewBinding(FragmentBusCitySelectorBottomSheetBinding::bind)

    private val itemAdapter: ItemAdapter<ListDigestItem> by ItemAdapterProperty()
    private val fastAdapter: FastAdapter<ListDigestItem> by FastAdapterProperty { FastAdapter.with(itemAdapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // getLong gives 0 when "trip_id" is absent, while a missing direction makes the cast
            // throw.
            presenter.tripId = getLong("trip_id")
            presenter.routePointDirection = getSerializable("direction") as RoutePointDirection
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectorListView.run {
            // The listener is attached once the view exists. It hides the keyboard and passes the
            // row's payload, which showCities always sets to the city itself; returning true
            // consumes the click.
            adapter = fastAdapter.apply {
                onClickListener = { _, _, item, _ ->
                    app.ui.insets.KeyboardUtils.hideKeyboard(this@BusCitySelectorBottomSheet, binding.searchInputView)
                    presenter.selected(item.digest.payload as BusCity)
                    true
                }
            }
            addItemDecoration(TintedDividerItemDecoration(resources))
        }
        binding.searchInputView.doAfterTextChanged {
            // The empty string is sent as well, so clearing the field also triggers a search.
            presenter.search(it.toString())
            // The clear button shows only while there is text to clear.
            binding.searchClearButton.isVisible = !it.isNullOrEmpty()
        }
        binding.searchClearButton.setOnClickListener {
            // setText fires the listener above, which searches with the empty text and hides this
            // button.
            binding.searchInputView.setText("")
        }
    }

    override fun showCities(cities: List<BusCity>) {
        // Each city becomes a digest row: cityId is the id, the name is the title, the region is
        // the description, and the city is kept as the payload for the click handler. The whole
        // list is replaced, not appended to.
        itemAdapter.setNewList(
            cities.map {
                DigestModel(
                    id = it.cityId,
                    name = it.name,
                    description = it.region,
                    payload = it
                )
            }.map { ListDigestItem(it, R.layout.item_list_digest_analog) }
        )
    }

    /**
     * The only place this sheet dismisses itself.
     */
    override fun close() {
        dismiss()
    }
}
