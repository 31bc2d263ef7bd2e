/*
 * onCreate hands the "variant" argument to the presenter, and onViewCreated sets up the toolbar
 * and attaches the fast adapter to the RecyclerView. The presenter then calls populateVariant,
 * which titles the toolbar with the carrier name and fills the list with one header item for each
 * direction, followed by that direction's segment items.
 */
package ru.cybenia.app.ui.fragment.variant.avia.details

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avia.adapter.AviaSegmentItem
import app.avia.adapter.AviaVariantDirectionItem
import app.avia4.AviaView
import app.ui.bottomsheet.BaseFragment
import com.mikepenz.fastadapter.GenericItem
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.presentation.variant.avia.details.AviaVariantFlightDetailsPresenter

/** The flights of one avia variant, direction by direction, each direction's route then its segments (flight number, aircraft); opened from the checkout with "variant". */
class AviaVariantFlightDetailsFragment : BaseFragment(R.layout.fragment_variant_avia_flight_details), AviaView {

    @InjectPresenter
    lateinit var presenter: AviaVariantFlightDetailsPresenter

    private val directionItemAdapter by ItemAdapterDelegate<GenericItem>()
    /**
     * The fast adapter wraps directionItemAdapter, so the items that populateVariant sets on the
     * item adapter show up in the RecyclerView bound in onViewCreated.
     */
    private val directionFastAdapter by FastAdapterDelegate<GenericItem> { directionItemAdapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments bundle; a bundle without
        // "variant" gives null.
        presenter.variant = requireArguments().getParcelable("variant")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setBackButtonVisible(true)
            setNavigationOnClickListener { refresh() }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = directionFastAdapter
    }

    override fun populateVariant(variant: AviaVariant?) {
        // view is null before onViewCreated and after the view is destroyed, and then the title is
        // skipped; a null variant sets a null title.
        view?.findViewById<Toolbar>(R.id.toolbar)?.setTitle(variant?.carrierName)
        // Directions with 2 and 1 segments give [direction A, segment, segment, direction B,
        // segment]; a null variant gives an empty list, and setNewList replaces whatever was
        // shown.
        directionItemAdapter.setNewList(variant?.directions.orEmpty().flatMap { direction -> listOf(AviaVariantDirectionItem(direction)) + direction.segments.map { AviaSegmentItem(it) } })
    }
}
