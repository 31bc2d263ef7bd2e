/*
 * Bottom sheet that offers exactly two directions, departure and arrival, as a single-choice list.
 * The caller's current choice arrives as an argument and is stored on the presenter.
 * showDirections rebuilds the list from that value, and the apply button publishes the choice on
 * the presenter's event bus before dismissing. Item taps go through AlraBexDirectionItemClick.
 */
package ru.cybenia.app.ui.fragment.selector

import android.os.Bundle
import android.view.View
import app.digest.ui.DigestItem
import app.events.EventBus
import app.module.SearchParam
import app.presentation.views.DirectionsView
import app.selector.items.AlraBexDirectionItemClick
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentAlraBexDirectionSelectorBinding
import ru.cybenia.app.domain.model.AlraBexPointDirection
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.presentation.selector.AlraBexDirectionSelectorPresenter
import viewbinding.viewBinding

/** Picks the direction (departure or arrival) of a VIP hall booking; apply hands it back to the booking page. */
class AlraBexDirectionSelectorBottomSheetFragment :
    BaseTripBottomSheetFragment(R.layout.fragment_alrabex_direction_selector), DirectionsView {

    @InjectPresenter
    lateinit var presenter: AlraBexDirectionSelectorPresenter

    private val binding by viewBinding(FragmentAlraBexDirectionSelectorBinding::bind)

    private val itemAdapter = ItemAdapter<DigestItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "key_direction" gives null, which leaves nothing preselected and the apply
        // button disabled in showDirections; requireArguments throws if the sheet has no arguments
        // at all.
        presenter.selectedDirection = requireArguments().getSerializable("key_direction") as AlraBexPointDirection?
        val click = AlraBexDirectionItemClick(this)
        fastAdapter.onClickListener = { view, adapter, item, position -> click.invoke(view!!, adapter, item, position) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One item is selected at a time, and tapping it again does not unselect it;
        // selectWithItemUpdate redraws an item whenever its selection changes.
        fastAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            allowDeselection = false
            selectWithItemUpdate = true
        }
        binding.directionRecyclerView.adapter = fastAdapter
        binding.selectorApplyButton.setOnClickListener {
            // The direction is published only when one is set, but the sheet closes either way.
            presenter.selectedDirection?.let {
                (presenter.directionLazy.value as EventBus).publish(SearchParam.AlraBexDirectionParam(it))
            }
            close()
        }
    }

    override fun showDirections() {
        val directions = listOf(AlraBexPointDirection.DEPARTURE, AlraBexPointDirection.ARRIVAL)
        itemAdapter.setNewList(directions.map {
            DigestItem(DigestModel(id = it.id.toLong(), name = getString(it.nameRes), payload = it))
        })
        // indexOf gives the row of the stored direction, so ARRIVAL selects row 1 and enables
        // apply; a null direction gives -1, which selects nothing and disables the button.
        val selected = directions.indexOf(presenter.selectedDirection)
        if (selected >= 0) fastAdapter.getSelectExtension().select(selected)
        setButtonEnabled(selected >= 0)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.selectorApplyButton.isEnabled = enabled
    }

    override fun close() = dismiss()
}
