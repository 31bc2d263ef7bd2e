/*
 * Bottom sheet with a search field and a list of cities and hotels. Each edit of the field writes
 * the text into presenter.searchQuery and toggles the clear button. The presenter answers through
 * populateHotelCityList and the progress callbacks, and onStationSelected dismisses the sheet.
 * List taps are handled by HotelCitySelectorClickListener.
 */
package ru.cybenia.app.ui.fragment.selector

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.hotel.room.HotelCityItem
import app.presentation.views.HotelCitiesView
import app.selector.items.HotelCitySelectorClickListener
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import extensions.setVisible
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentHotelCitySelectorBottomSheetBinding
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.presentation.selector.HotelCitySelectorPresenter
import viewbinding.viewBinding
import kotlin.reflect.KProperty

/** Finds a city or a hotel for the hotel booking page; the tapped one goes back over the event bus. */
class HotelCitySelectorBottomSheetFragment :
    BaseTripBottomSheetFragment(R.layout.fragment_hotel_city_selector_bottom_sheet), HotelCitiesView {

    companion object {
        /** The delegated properties, as the click groups written in Java read them. */
        @JvmField
        val properties: Array<KProperty<Any?>> = arrayOf(HotelCitySelectorBottomSheetFragment::binding)
    }

    @InjectPresenter
    lateinit var presenter: HotelCitySelectorPresenter

    val binding by viewBinding(FragmentHotelCitySelectorBottomSheetBinding::bind)

    private val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val click = HotelCitySelectorClickListener(this)
        @Suppress("UNCHECKED_CAST")
        fastAdapter.onClickListener = { v, adapter, item, position -> click.invoke(v, adapter as com.mikepenz.fastadapter.IAdapter<IItem<*>>, item, position) }
        binding.selectorListView.adapter = fastAdapter
        binding.searchInputView.doAfterTextChanged {
            // A null Editable is sent as an empty query, and the clear button shows only while
            // there is text.
            presenter.searchQuery.value = it?.toString().orEmpty()
            binding.searchClearButton.setVisible(!it.isNullOrEmpty())
        }
        // Clearing fires the listener above, which sends an empty query and hides this button.
        binding.searchClearButton.setOnClickListener { binding.searchInputView.text?.clear() }
        // The listener is registered before this setText, so a prefilled "search_result" reaches
        // the presenter just as typed text would; it is applied again each time the view is
        // created.
        arguments?.getString("search_result")?.let { binding.searchInputView.setText(it) }
    }

    /** The cities first, then the hotels; a divider closes each part. */
    override fun populateHotelCityList(cities: List<HotelCity>, secondaryCities: List<HotelCity>) {
        // The second flag is true only for the last item of its own list: cities A and B with
        // hotel C give A false, B true and C true. An empty list has lastIndex -1 and marks
        // nothing.
        itemAdapter.setNewList(
            cities.mapIndexed { i, city -> HotelCityItem(city, i == cities.lastIndex) } +
                secondaryCities.mapIndexed { i, city -> HotelCityItem(city, i == secondaryCities.lastIndex) }
        )
    }

    override fun onStationSelected() = dismiss()

    override fun showProgress() = binding.progressView.show(false)

    override fun hideProgress() = binding.progressView.hide(false)
}
