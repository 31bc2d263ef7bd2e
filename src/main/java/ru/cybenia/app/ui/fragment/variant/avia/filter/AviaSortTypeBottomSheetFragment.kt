/*
 * Shows every avia sort type as a single-choice radio list in a bottom sheet and hands the choice
 * to the presenter. onViewCreated first copies the current sort type from the "sort_type" argument
 * into the presenter, then sets up the list and its selection rules, then fills it with one row
 * per SortType value. The presenter marks the current row through selectSortType. The select
 * button asks the presenter to apply the choice, and the presenter closes the sheet through
 * onSortUpdated.
 */
package ru.cybenia.app.ui.fragment.variant.avia.filter

import android.os.Bundle
import android.view.View
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import com.mikepenz.fastadapter.select.getSelectExtension
import app.ui.decoration.TintedDividerItemDecoration
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import app.digest.ui.DigestItem
import avia.filter.listeners.SortTypeSelectionListener
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentAviaSortTypeBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.presentation.variant.avia.filters.AviaSortTypePresenter
import viewbinding.viewBinding
import avia.filter.view.AviaFilterSortView

class AviaSortTypeBottomSheetFragment :
    BaseTripBottomSheetFragment(R.layout.fragment_avia_sort_type), AviaFilterSortView {

    @InjectPresenter
    lateinit var presenter: AviaSortTypePresenter

    private val binding by viewBinding(FragmentAviaSortTypeBinding::bind)
    private val sortItemAdapter by ItemAdapterDelegate<DigestItem>()
    private val sortFastAdapter by FastAdapterDelegate<DigestItem> { listOf(sortItemAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The caller must put a SortType under "sort_type". If it is missing or of another type,
        // the cast throws before any view setup runs.
        presenter.sortType = requireArguments().getSerializable("sort_type") as AviaDetailedFilter.SortType

        binding.sortTypeRecyclerView.run {
            adapter = sortFastAdapter
            addItemDecoration(TintedDividerItemDecoration(resources))
        }

        // The select extension allows at most one checked row. Tapping the checked row again may
        // clear it, so the listener can see an empty selection.
        sortFastAdapter.getSelectExtension().run {
            isSelectable = true
            multiSelect = false
            selectWithItemUpdate = false
            allowDeselection = true

            // The listener gets the fragment itself rather than the presenter, and reaches the
            // presenter through requirePresenter.
            selectionListener = SortTypeSelectionListener(this@AviaSortTypeBottomSheetFragment)
        }

        // There is one row per enum constant, in declaration order. Each row carries the constant
        // as payload, so a selection can be mapped back to a SortType without parsing text.
        sortItemAdapter.setNewList(AviaDetailedFilter.SortType.values().map {
            DigestItem(
                DigestModel(
                    id = it.id.toLong(),
                    name = getString(it.text),
                    payload = it,
                ),
                layout = R.layout.item_list_digest_checked_radio
            )
        })

        binding.btnSelect
            .setOnClickListener {
                presenter.updateSortType()
            }
    }

    /**
     * Finds the row by the same id.toLong() value used to build the list, so a sort type maps to
     * exactly one row. Both flags are passed as false.
     */
    override fun selectSortType(sortType: AviaDetailedFilter.SortType) {
        sortFastAdapter.getSelectExtension().selectByIdentifier(sortType.id.toLong(), false, false)
    }

    override fun onSortUpdated() {
        dismiss()
    }

    /**
     * Gives code outside the fragment, such as the selection listener, access to the injected
     * presenter.
     */
    fun requirePresenter(): AviaSortTypePresenter = presenter

}
