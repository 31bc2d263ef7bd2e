/*
 * Shows one row per user with that user's travel-policy exceptions. onCreate copies a restriction
 * list and a flag from the fragment arguments into the presenter. onViewCreated attaches
 * fastAdapter and a spacing decoration to the list. populateAlleVo, from AlleVoView, merges the
 * restrictions per user and replaces the contents of itemAdapter, which fastAdapter wraps.
 */
package ru.cybenia.app.ui.fragment.allevo

import android.os.Bundle
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.ui.decoration.SpacingItemDecoration
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import allevo.AlleVoView
import moxy.presenter.InjectPresenter
import app.binding2.FragmentAlleVoViolationsBinding
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.presentation.allevo.AlleVoViolationsPresenter
import viewbinding.viewBinding
import app.acceptation.items.AlleVoRestrictionItem

/**
 * A bottom sheet listing travel-policy restrictions. populateAlleVo fills it.
 */
class AlleVoViolationsBottomSheetFragment : BaseTripBottomSheetFragment(R.layout.fragment_travel_policy_violations), AlleVoView {

    private val itemAdapter: ItemAdapter<AlleVoRestrictionItem> by ItemAdapterDelegate()
    /**
     * Built over itemAdapter, so whatever populateAlleVo sets there is what the list shows.
     */
    private val fastAdapter by FastAdapterDelegate<AlleVoRestrictionItem> { FastAdapter.with(itemAdapter) }
    private val binding by viewBinding(FragmentAlleVoViolationsBinding::bind)

    @InjectPresenter
    lateinit var presenter: AlleVoViolationsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments, and !! throws if the
        // travel_policy list is absent.
        presenter.restrictions = requireArguments().getParcelableArrayList("travel_policy")!!
        // A missing key gives false, and populateAlleVo passes this value to every
        // AlleVoRestrictionItem.
        presenter.loaded = requireArguments().getBoolean("is_from_result_list", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.alleVoUserViolationListView
            .apply {
                adapter = fastAdapter
                // the view can be recreated, so the decoration is added only once
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, -1))
                }
            }
    }

    /**
     * Example: restrictions A(user 1, [x]), B(user 1, [y]) and C(user 2, [z]) give two items, user
     * 1 with [x, y] and user 2 with [z]. Every field except exceptions comes from each user's
     * first restriction. itemAdapter.set replaces the old rows, so an empty list clears the sheet.
     */
    override fun populateAlleVo(restrictions: List<AlleVoRestriction>) {
        // one item per user, with the exceptions of all its restrictions merged
        restrictions
            .groupBy { it.userId }
            .mapValues { it.value.reduceOrNull { acc, response ->
                acc.copy(exceptions = acc.exceptions.plus(response.exceptions))
            } }
            .mapNotNull { it.value?.let { AlleVoRestrictionItem(presenter.loaded, it) } }
            .let { itemAdapter.set(it) }
    }
}
