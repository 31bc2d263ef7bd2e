/*
 * Shows a train's carriages as a list, with placeholder rows while loading and a bottom sheet of
 * travel-policy violations for each carriage. onCreate copies the order id, filter, variant and
 * carriage class from the arguments into the presenter, so the presenter has them before it loads.
 * The presenter then calls showProgress, populateCarriages and hideProgress. Pull-to-refresh asks
 * the presenter to load again.
 */
package ru.cybenia.app.ui.fragment.variant.train.carriages

import android.os.Bundle
import android.view.View
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import app.ui.bottomsheet.BaseFragment
import train2.TrainCarriageItem
import app.ui.decoration.SpacingItemDecoration
import eventhook.ViewClickEventHook
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantTrainPageCarriagesBinding
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.service.train.TrainBrand
import ru.cybenia.app.domain.model.variant.train.TrainCarriage
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.presentation.variant.train.carriages.TrainCarriagesPagePresenter
import app.trip.items2.ShimmerItem
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import train.carriages.SeatsClickHandler
import train3.TrainCarriagesView
import viewbinding.viewBinding

class TrainCarriagesPageFragment : BaseFragment(R.layout.fragment_variant_train_page_carriages), TrainCarriagesView {

    @InjectPresenter
    lateinit var presenter: TrainCarriagesPagePresenter

    private val itemAdapter by ItemAdapterDelegate<TrainCarriageItem>()
    private val shimmerAdapter by ItemAdapterDelegate<ShimmerItem>()

    /**
     * Carriage items come before placeholders because of the adapter order, so placeholders shown
     * during a refresh sit below the current list.
     */
    private val fastAdapter by FastAdapterDelegate {
        listOf(itemAdapter, shimmerAdapter)
    }

    private val binding by viewBinding(FragmentVariantTrainPageCarriagesBinding::bind)

    override fun showProgress() {

        // Three identical placeholder rows. setNewList replaces any earlier ones, so repeated
        // calls do not pile them up.
        shimmerAdapter.setNewList(listOf(ShimmerItem(2), ShimmerItem(2), ShimmerItem(2)))
    }

    override fun populateCarriages(trainBrand: TrainBrand, carriages: List<TrainCarriage>) {

        // Each call replaces the whole list. Restrictions are attached, then the list is sorted by
        // carriage number, for example 7, 2, 10 becomes 2, 7, 10.
        itemAdapter.setNewList(
            carriages
                .map {

                    // Every carriage gets the travel policy restrictions of all passengers
                    it.copy(
                        alleVoRestrictions = presenter.filtering.passengers?.flatMap { passenger ->

                            passenger.alleVoRestrictions
                        } ?: listOf(),
                    )
                }
                .sortedBy { it.number }
                .map {

                    TrainCarriageItem(it, presenter.currencySymbol)
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().run {

            presenter.run {

                tripId = getLong("order_id")
                // A missing filtering or variant argument throws here, so callers must always
                // supply both.
                filtering = getParcelable<TrainTicketFilter>("filtering")!!
                variant = getParcelable<TorraVan>("variant")!!
                // A missing carriage_class string also throws before CarriageClass.get is reached.
                carriageClass = CarriageClass.get(getString("carriage_class")!!)
            }
        }

        fastAdapter.apply {

            // Only taps on the restriction indicator open the sheet, which shows the restrictions
            // already copied onto that carriage.
            eventHooks.add(ViewClickEventHook<TrainCarriageItem>(R.id.alleVoIndicator) { item, _ ->
                showRestrictions(item.carriage.alleVoRestrictions)
            })

            // The handler gets both the adapter and this fragment for clicks on the rest of the
            // row.
            onClickListener = SeatsClickHandler(this, this@TrainCarriagesPageFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.carriagesListView.apply {

            adapter = fastAdapter

            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }

        binding.refreshLayout.setOnRefreshListener {

            presenter.loadCarriages()
        }
    }

    override fun hideProgress() {

        // Stops the swipe spinner as well, so a pull-to-refresh also ends when loading finishes.
        binding.refreshLayout.isRefreshing = false

        shimmerAdapter.clear()
    }

    /** The travel-policy violations of a carriage, in the bottom sheet the lists use. */
    private fun showRestrictions(restrictions: List<AlleVoRestriction>) {
        val sheet = AlleVoViolationsBottomSheetFragment()
        // The sheet reads the list from the travel_policy key, and an empty list still opens it.
        sheet.arguments = Bundle().apply { putParcelableArrayList("travel_policy", ArrayList(restrictions)) }
        sheet.show(childFragmentManager, AlleVoViolationsBottomSheetFragment::class.simpleName)
    }

    companion object
}
