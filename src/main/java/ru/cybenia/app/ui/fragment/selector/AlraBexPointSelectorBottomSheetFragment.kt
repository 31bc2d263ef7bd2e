/*
 * Bottom sheet listing airports for a trip, with a search field and a clear button. The trip id
 * from the arguments goes onto the presenter, and typing reaches the presenter through
 * AlraBexPointSearchTextWatcher. populateAlraBexAirports replaces the list and hides the progress
 * view. When an item reports a pick, it publishes the airport and the terminal through
 * presenter.router and closes the sheet.
 */
package ru.cybenia.app.ui.fragment.selector

import android.os.Bundle
import android.view.View
import app.alrabex.AlraBexAirportItem
import app.module.SearchParam
import app.presentation.views.AlraBexAirportsView
import app.selector.items.AlraBexAirportSelectFunction
import app.selector.items.AlraBexPointSearchTextWatcher
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentAlraBexPointSelectorBottomSheetBinding
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport
import ru.cybenia.app.presentation.selector.AlraBexPointSelectorPresenter
import viewbinding.viewBinding

/** Finds the airport (and terminal) of a VIP hall booking; the pick goes back over the event bus. */
class AlraBexPointSelectorBottomSheetFragment :
    BaseTripBottomSheetFragment(R.layout.fragment_alrabex_point_selector_bottom_sheet), AlraBexAirportsView {

    @InjectPresenter
    lateinit var presenter: AlraBexPointSelectorPresenter

    val binding by viewBinding(FragmentAlraBexPointSelectorBottomSheetBinding::bind)

    private val itemAdapter = ItemAdapter<AlraBexAirportItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 when "trip_id" is absent.
        presenter.tripId = requireArguments().getLong("trip_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val select = AlraBexAirportSelectFunction(this)
        // The cast turns the select function's result into the Boolean that FastAdapter expects,
        // where true marks the click as consumed.
        fastAdapter.onClickListener = { v, adapter, item, position -> select.invoke(v, adapter, item, position) as Boolean }
        binding.selectorListView.adapter = fastAdapter
        binding.input.addTextChangedListener(AlraBexPointSearchTextWatcher(this))
        // Clearing the Editable notifies its text watchers, so the search watcher sees the empty
        // query like any other edit.
        binding.clearButton.setOnClickListener { binding.input.text?.clear() }
    }

    override fun populateAlraBexAirports(alraBexAirports: List<AlraBexAirport>) {
        binding.progressView.hide(false)
        itemAdapter.setNewList(alraBexAirports.map { airport ->
            AlraBexAirportItem(airport) { picked, terminal ->
                presenter.router.publish(SearchParam.AlraBexAirportParam(picked))
                presenter.router.publish(SearchParam.AlraBexTerminalParam(terminal))
                close()
            }
        })
    }

    override fun close() = dismiss()
}
