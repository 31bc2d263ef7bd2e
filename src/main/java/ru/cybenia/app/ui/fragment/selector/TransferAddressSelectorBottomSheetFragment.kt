/*
 * Bottom sheet that lists transfer places for one route direction and lets the user search and
 * pick one. onCreate copies the direction from the arguments into the presenter; onViewCreated
 * wires the list adapter, item clicks, search watcher and clear button. The presenter then drives
 * the sheet through showPlaces and close. Each place is wrapped as a DigestModel inside a
 * ListDigestItem so a generic digest row can render it.
 */
package ru.cybenia.app.ui.fragment.selector

import com.mikepenz.fastadapter.FastAdapter
import android.os.Bundle
import android.view.View
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import app.ui.click.ClickDispatcher
import app.ui.decoration.TintedDividerItemDecoration
import delegates.ItemAdapterDelegate
import kotlin.lazy as LazyDelegate
import app.digest.ui.ListDigestItem
import viewbinding.viewBinding
import app.selector.items.TransferAddressItemClick
import app.selector.items.TransferAddressSearchTextWatcher as TransferAddressSearchWatcher
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace
import ru.cybenia.app.presentation.selector.TransferAddressSelectorPresenter
import app.presentation.views.TransferPlacesView

class TransferAddressSelectorBottomSheetFragment : BaseTripBottomSheetFragment(R.layout.fragment_transfer_address_selector_bottom_sheet), TransferPlacesView {

    @InjectPresenter
    lateinit var presenter: TransferAddressSelectorPresenter

    val binding by viewBinding(BindingFactory.instance)

    private val itemAdapter by ItemAdapterDelegate<ListDigestItem>()
    /**
     * Lazy, so the FastAdapter is built on first use in onViewCreated and wraps the same
     * itemAdapter that showPlaces fills.
     */
    private val fastAdapter by LazyDelegate { FastAdapter.with(itemAdapter) }

    override fun showPlaces(items: List<TransferPlace>) {
        // Each place keeps its id, uses its description as the shown name and is kept whole as
        // payload.
        val digestItems = items.map {
            DigestModel(
                id = it.id,
                name = it.description,
                payload = it,
            )
        }.map { ListDigestItem(it, R.layout.item_list_digest_analog) }

        // Replaces the whole list instead of appending, so repeated calls show only the latest
        // results.
        itemAdapter.setNewList(digestItems, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Precondition: the arguments must hold a RoutePointDirection under "direction";
        // requireArguments throws IllegalStateException if none were set, and a missing key makes
        // the cast fail.
        val direction = requireArguments().getSerializable("direction") as RoutePointDirection

        // Relies on super.onCreate having injected presenter; touching it earlier throws
        // UninitializedPropertyAccessException.
        presenter.apply {
            routeDirection = direction
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectorListView.apply {
            adapter = fastAdapter
            // The listener receives the fragment so a picked item can be handed back through it.
            fastAdapter.onClickListener = TransferAddressItemClick(this@TransferAddressSelectorBottomSheetFragment)

            val divider =
                TintedDividerItemDecoration(resources)
            addItemDecoration(divider)
        }

        // The search watcher also receives the fragment, so typed text is routed through it.
        binding.searchInputView.apply {
            addTextChangedListener(
                TransferAddressSearchWatcher(
                    this@TransferAddressSelectorBottomSheetFragment,
                ),
            )
        }

        binding.searchClearButton.setOnClickListener(ClickDispatcher(this, 18))
    }

    override fun close() {
        // Called by the presenter to finish selection; dismiss removes the sheet.
        dismiss()
    }
}
