/*
 * Shows a bottom sheet where the user picks a railway station by typing a search query. Arguments
 * read in onCreate give the presenter the direction, the current selection and past searches. Each
 * text edit writes the trimmed query to presenter.searchQuery, and results come back through the
 * overridden view methods. showStations splits the results into a city group and a station group,
 * and both groups feed one FastAdapter. A row click goes to RailwayStationSelectFunction, and
 * onStationSelected then closes the sheet.
 */
package ru.cybenia.app.ui.fragment.selector

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import app.presentation.views.RailwayStationsView
import app.selector.items.RailwayStationSelectFunction
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import viewbinding.viewBinding
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import extensions.hideKeyboard
import app.ui.insets.showKeyboard
import extensions.setVisible
import com.mikepenz.fastadapter.IItem
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentSelectorRailwayStationBottomSheetBinding
import ru.cybenia.app.domain.model.RailwayStation
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.UserSearch
import kotlin.reflect.KProperty
import ru.cybenia.app.presentation.selector.RailwayStationSelectorPresenter
import train2.HeaderItem
import train2.RoutePointItem

class RailwayStationSelectorBottomSheetFragment :
    BaseTripBottomSheetFragment(R.layout.fragment_selector_railway_station_bottom_sheet),
    RailwayStationsView {

    @InjectPresenter
    lateinit var presenter: RailwayStationSelectorPresenter

    private val stationItemAdapter by ItemAdapterDelegate<IItem<out RecyclerView.ViewHolder>>()

    private val stationFastAdapter by FastAdapterDelegate { listOf(stationItemAdapter) }

    val binding by viewBinding(FragmentSelectorRailwayStationBottomSheetBinding::bind)

    override val themeResId: Int get() {
        return R.style.AppTheme_BottomSheetDialogTheme_AdjustResize
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // The "direction" argument is required, and the cast throws if it is missing. A
            // missing "selected_city_station" leaves the selection null, and a missing search list
            // becomes empty through orEmpty.
            presenter.direction = getSerializable("direction") as RoutePointDirection
            presenter.selectedStation = getParcelable("selected_city_station")
            presenter.userSearches = getParcelableArrayList<UserSearch>("search_result").orEmpty()
        }
        stationFastAdapter.attachDefaultListeners = true
        // Each click builds a new RailwayStationSelectFunction bound to this fragment and casts
        // its result to the Boolean the listener must return.
        stationFastAdapter.onClickListener = { v, a, i, p -> RailwayStationSelectFunction(this).invoke(v, a, i, p) as Boolean }
    }

    override fun onStart() {
        super.onStart()
        // The keyboard opens every time the sheet starts, so the user can type straight away.
        showKeyboard(binding.searchInputView)
    }

    override fun onStop() {
        super.onStop()
        binding.searchInputView.requestFocus()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectorListView.adapter = stationFastAdapter
        // The query is trimmed, but the clear button checks the raw text. With input of two
        // spaces, the query is empty and the clear button still shows.
        binding.searchInputView.addTextChangedListener(
            afterTextChanged = { editable ->
                val inputText = editable.toString().trim()
                presenter.searchQuery.value = inputText
                binding.searchClearButton.setVisible(editable.toString().isNotEmpty())
            }
        )
        binding.searchClearButton.setOnClickListener {
            // Setting empty text fires afterTextChanged, which clears the query and hides this
            // button.
            binding.searchInputView.setText("")
        }
    }

    override fun showProgress() {
        // The spinner appears only while the list is empty, so a new search keeps the old results
        // on screen.
        if (stationItemAdapter.adapterItemCount == 0) {
            binding.progressView.show(false)
        }
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    // Each station type gets its own header; the already selected station is left out.
    override fun showStations(stations: List<RailwayStation>) {
        val cityItems: List<IItem<out RecyclerView.ViewHolder>> = stations
            .filter { station ->
                station.stationType == RailwayStation.StationType.CITY &&
                    station.id != presenter.selectedStation?.id
            }
            .run {
                when {
                    isNotEmpty() -> {
                        listOf(HeaderItem(RailwayStation.StationType.CITY.nameRes)) +
                            mapIndexed { index, station ->
                                RoutePointItem(station, presenter.selectedStation, index + 1 == size)
                            }
                    }
                    else -> emptyList()
                }
            }

        val stationItems: List<IItem<out RecyclerView.ViewHolder>> = stations
            .filter { station ->
                station.stationType == RailwayStation.StationType.STATION &&
                    station.id != presenter.selectedStation?.id
            }
            .run {
                when {
                    isNotEmpty() -> {
                        listOf(HeaderItem(RailwayStation.StationType.STATION.nameRes)) +
                            mapIndexed { index, station ->
                                RoutePointItem(station, presenter.selectedStation, index + 1 == size)
                            }
                    }
                    else -> emptyList()
                }
            }

        // The empty state shows only when both groups are empty and the query is not blank.
        // INVISIBLE keeps its layout space reserved.
        binding.emptyContainer.visibility =
            if (cityItems.isEmpty() && stationItems.isEmpty() && presenter.searchQuery.value.isNotBlank()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        // City entries always come before station entries, each group under its own header.
        val items = cityItems + stationItems
        stationItemAdapter.setNewList(items)
    }

    override fun onStationSelected() {
        dismiss()
    }

    companion object {
        /**
         * JvmField publishes the reference to binding as a static Java field.
         */
        @JvmField
        val properties: Array<KProperty<Any>> = arrayOf(RailwayStationSelectorBottomSheetFragment::binding)
    }
}
