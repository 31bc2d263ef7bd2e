/*
 * Lists the trains found for a trip's ticket filter and leads on to their restrictions and to the
 * detailed filter. onCreate gives the presenter the trip id and filter and attaches the click
 * hook. The presenter answers through the view methods and fills the list with
 * populateTrainVariants. Pull-to-refresh and refresh both rerun the presenter's filtering, and the
 * variants last shown are kept for the detailed filter screen.
 */
package ru.cybenia.app.ui.fragment.variant.train.list

import android.os.Bundle
import android.view.View
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.torravan.TorraVanListView
import app.ui.bottomsheet.BaseFragment
import app.ui.decoration.SpacingItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import insets.applyInsets
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantTrainListBinding
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.presentation.variant.train.list.TorraVanListPresenter
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import ru.cybenia.app.ui.fragment.variant.train.filter.TrainDetailedFilterFragment
import screens.createScreen
import train2.TorraVanItem
import trainlist.TorraVanAdapterDelegate
import viewbinding.viewBinding

/** The trains found for the search form's filter; a carriage class tapped in a train opens its carriages. */
class TorraVanListFragment : BaseFragment(R.layout.fragment_variant_train_list), TorraVanListView {

    /**
     * Set by TorraVanListFragment$$PresentersBinder; it is lateinit, so reading it before binding
     * throws.
     */
    @InjectPresenter
    lateinit var presenter: TorraVanListPresenter

    val binding by viewBinding(FragmentVariantTrainListBinding::bind)
    /**
     * Another name for binding.
     */
    val binding102 get() = binding

    private val currencySymbol by CurrencySymbolDelegate()
    private val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    // Its onBindViewHolder asks for the next page near the end of the list.
    val fastAdapter16: FastAdapter<IItem<out RecyclerView.ViewHolder>> = trainlist.TorraVanPaginationListener(this).apply { addAdapter(0, itemAdapter) }
    /**
     * The variants last shown, which are handed to the detailed filter.
     */
    private var variants: List<TorraVan> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        presenter.tripId = args.getLong("trip_id")
        presenter.ticketFilterState.value = args.getParcelable("filtering")
        // Added once per fragment instance rather than per view, so a recreated view does not get
        // a second hook.
        fastAdapter16.addEventHook(TorraVanAdapterDelegate(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyInsets(top = true)
        view.applyInsets(bottom = true)
        binding.toolbar.setBackButtonVisible(true)
        binding.toolbar.setNavigationOnClickListener { viewModel.back() }
        with(binding.recyclerView) {
            adapter = fastAdapter16
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }
        binding.refreshLayout.setOnRefreshListener {
            presenter.observeFiltering()
            // The swipe spinner is hidden at once rather than left running until the load ends.
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun initToolbar(filter: TrainTicketFilter) {
        // The title joins the station names that are present: both give "A → B", one gives that
        // name alone, and none gives an empty title. The subtitle is the date as dd.MM.yyyy, or
        // null.
        binding.toolbar.setTitleAndSubtitle(
            listOfNotNull(filter.departureRailwayStation?.name, filter.arrivalRailwayStation?.name).joinToString(" \u2192 "),
            filter.date?.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")),
        )
    }

    override fun populateTrainVariants(variants: List<TorraVan>, actualized: Boolean) {
        this.variants = variants
        // Replaces the whole list; each row gets the currency symbol and a way to open its
        // restrictions.
        itemAdapter.setNewList(variants.map { TorraVanItem(it, currencySymbol, ::showRestrictions) })
    }

    private fun showRestrictions(restrictions: List<*>) {
        val sheet = AlleVoViolationsBottomSheetFragment()
        // Only Parcelable restrictions go into the sheet's travel_policy list; the others are
        // dropped.
        sheet.arguments = Bundle().apply { putParcelableArrayList("travel_policy", ArrayList(restrictions.filterIsInstance<android.os.Parcelable>())) }
        // Shown in the child fragment manager and tagged with the sheet's class name.
        sheet.show(childFragmentManager, AlleVoViolationsBottomSheetFragment::class.simpleName)
    }

    /** The filter icon opens the detailed filter over the trains shown. */
    override fun initDetailedFiltering() {
        binding.toolbar.addIconButton(R.drawable.ic_filter, 24, 24, null, 4) {
            // The variants go as a new ArrayList copy of the list last shown, taken at the moment
            // of the tap.
            viewModel.navigateTo(
                TrainDetailedFilterFragment::class.createScreen(
                    "filter" to presenter.getDetailedFilter(),
                    "variants" to ArrayList(variants),
                )
            )
        }
    }

    override fun close() = viewModel.back()

    override fun refresh() = presenter.observeFiltering()

    override fun showProgress() = binding.progressView.show(false)

    override fun hideProgress() = binding.progressView.hide(false)
}
