/*
 * Shows a bottom sheet for picking an airport: typed text goes into the presenter's query state,
 * the presenter answers through the AirportsView callbacks, and a tapped row is stored on the
 * presenter before the sheet closes. The presenter's direction, multi-point index and user
 * searches are read from the fragment arguments in onCreate, before any view callback runs. The
 * keyboard is opened in onStart and hidden in onStop.
 */
package ru.cybenia.app.ui.fragment.selector

import delegates.FastAdapterProperty
import delegates.ItemAdapterProperty
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import viewbinding.viewBinding
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.ui.decoration.TintedDividerItemDecoration
import app.ui.items.RoutePointItem
import app.ui.insets.KeyboardUtils
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentSelectorAirportBottomSheetBinding
import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.UserSearch
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.presentation.selector.AviaAirportSelectorPresenter
import app.presentation.views.AirportsView
import app.task.ViewUtils

class AirportSelectorBottomSheetFragment : BaseTripBottomSheetFragment(R.layout.fragment_selector_airport_bottom_sheet), AirportsView {

    @InjectPresenter
    lateinit var presenter: AviaAirportSelectorPresenter

    /**
     * Holds the rows now on screen; showProgress checks its count, and showAirports replaces its
     * contents each time.
     */
    private val airportItemAdapter: ItemAdapter<RoutePointItem> by ItemAdapterProperty()
    private val airportFastAdapter: FastAdapter<RoutePointItem> by FastAdapterProperty { FastAdapter.with(airportItemAdapter) }

    val binding by viewBinding(FragmentSelectorAirportBottomSheetBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing direction argument makes this cast throw; the index falls back to 0 and a
        // missing search list becomes empty.
        presenter.direction = requireArguments().getSerializable("direction") as RoutePointDirection
        presenter.multiPointIndex = requireArguments().getInt("multi_point_index", 0)
        presenter.userSearches = requireArguments().getParcelableArrayList<UserSearch>("search_result").orEmpty()
        // A click hides the keyboard, stores the tapped airport, notifies the presenter and then
        // dismisses, in that order; returning true consumes the click. The cast to Airport holds
        // because showAirports builds every row from an Airport.
        airportFastAdapter.onClickListener = { _, _, item, _ ->
            app.ui.insets.KeyboardUtils.hideKeyboard(this, binding.searchInputView)
            presenter.selectedAirport = item.model as Airport
            presenter.selected()
            onAirportSelected()
            true
        }
    }

    override fun showProgress() {
        // The spinner appears only over an empty list, so a new search does not cover results
        // already shown.
        if (airportItemAdapter.adapterItemCount == 0) binding.progressView.show(false)
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun showAirports(airports: List<Airport>) {
        // For example, no matches for "xyz" shows the empty container, while no matches for a
        // blank query keeps it hidden because nothing was searched; INVISIBLE keeps its space in
        // the layout.
        binding.emptyContainer.visibility = if (airports.isEmpty() && !presenter.query.isBlank()) View.VISIBLE else View.INVISIBLE
        // Only the first 15 matches are listed
        airportItemAdapter.setNewList(airports.take(15).map { RoutePointItem(it, presenter.selectedAirport) })
    }

    override fun onStart() {
        super.onStart()
        KeyboardUtils.showKeyboard(this, binding.searchInputView)
    }

    /**
     * Counterpart of onStart: the keyboard opened there is hidden here.
     */
    override fun onStop() {
        super.onStop()
        binding.searchInputView.requestFocus()
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectorListView.run {
            adapter = airportFastAdapter
            addItemDecoration(TintedDividerItemDecoration(resources))
        }
        binding.searchInputView.doAfterTextChanged {
            // Every edit is pushed to the presenter, including the empty text left after clearing.
            presenter.queryState.value = it.toString()
            ViewUtils.setVisible(binding.searchClearButton, it.toString().isNotEmpty())
        }
        binding.searchClearButton.setOnClickListener {
            // Clearing goes through setText, so the listener above also sends the empty query and
            // hides this button.
            binding.searchInputView.setText("")
        }
    }

    /**
     * Gives the sheet an adjust-resize soft-input theme, so the window resizes when the keyboard
     * opens.
     */
    override val themeResId: Int get() = R.style.AppTheme_BottomSheetDialogTheme_AdjustResize

    /**
     * Closes the sheet; the row click handler calls it right after presenter.selected().
     */
    override fun onAirportSelected() {
        dismiss()
    }
}
