/*
 * Lists bus variants and opens a checkout on tap. onCreate copies the trip id and the filter into
 * the presenter and sets the list's click listener. onViewCreated titles the toolbar from the
 * filter's departure and arrival names, attaches the list and wires the retry button. The
 * presenter then calls showVariants, showEmpty, showError and the progress calls. An empty result
 * and a failed search share one notice container, which clears the list's items.
 */
package ru.cybenia.app.ui.fragment.variant.bus.list

import android.os.Bundle
import android.view.View
import app.bus.seats.BusVariantItem
import app.navigation2.AppNavigator
import app.ui.bottomsheet.BaseFragment
import app.ui.decoration.SpacingItemDecoration
import bus2.BusVariantListView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import extensions.setVisible
import insets.applyInsets
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantBusListBinding
import ru.cybenia.app.domain.model.variant.BusVariant
import ru.cybenia.app.presentation.variant.bus.list.BusVariantListPresenter
import variant.bus.action.BusVariantCheckoutAction
import variant.bus.action.BusVariantRefreshAction
import viewbinding.viewBinding

/** The bus variants found for the search form's filter; a tapped variant opens its checkout. */
class BusVariantListFragment : BaseFragment(R.layout.fragment_variant_bus_list), BusVariantListView {

    companion object

    @InjectPresenter
    lateinit var presenter: BusVariantListPresenter

    val binding by viewBinding(FragmentVariantBusListBinding::bind)

    private val itemAdapter = ItemAdapter<BusVariantItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    /** The flow's navigator, through which a tapped variant opens its checkout. */
    fun getFlowViewModel(): AppNavigator = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        presenter.tripId = args.getLong("trip_id")
        // The !! fails here when "filtering" is missing; getLong gives 0 without "trip_id".
        presenter.filtering = args.getParcelable("filtering")!!
        val openCheckout = BusVariantCheckoutAction(this)
        // The listener is set in onCreate, before the view exists, which works because fastAdapter
        // is a field.
        fastAdapter.onClickListener = { view, adapter, item, position -> openCheckout.invoke(view, adapter, item, position) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyInsets(top = true)
        view.applyInsets(bottom = true)
        with(binding.toolbar) {
            setBackButtonVisible(true)
            // listOfNotNull skips a missing name. Both names give "A → B", only one gives that
            // name alone, and none gives an empty title.
            setTitle(listOfNotNull(presenter.filtering.departure?.name, presenter.filtering.arrival?.name).joinToString(" \u2192 "))
            setNavigationOnClickListener { viewModel.back() }
        }
        with(binding.variantRecyclerView) {
            adapter = fastAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }
        val retry = BusVariantRefreshAction(this)
        binding.retryButton.setOnClickListener { retry.invoke() }
    }

    /** Searches again with the same filter. */
    override fun refresh() = presenter.refresh()

    override fun showVariants(variants: List<BusVariant>) {
        binding.emptyContainer.setVisible(false)
        // Any notice is hidden before the new list replaces the old one.
        itemAdapter.setNewList(variants.map { BusVariantItem(it, presenter.currencySymbol, null, null) })
    }

    override fun showEmpty() = showNotice(R.string.variants_not_found)

    override fun showError() = showNotice(R.string.variants_search_failed)

    private fun showNotice(text: Int) {
        // The items are cleared so an old result does not show under the notice.
        itemAdapter.clear()
        binding.emptyTextView.setText(text)
        binding.emptyContainer.setVisible(true)
    }

    override fun showProgress() {
        // Progress hides the notice but keeps the current items on screen.
        binding.emptyContainer.setVisible(false)
        binding.progressView.show(false)
    }

    /**
     * Hiding progress leaves the notice and items as they are.
     */
    override fun hideProgress() = binding.progressView.hide(false)
}
