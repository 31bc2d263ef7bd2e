/*
 * Shows a bottom sheet where the user picks one passenger for a train seat. onCreate passes the
 * "seat_passengers", "seat" and "current_passenger" arguments to the presenter, and the fragment
 * implements the PassengersView callbacks that fill the list, toggle the select button and dismiss
 * the sheet. The list allows one selection at a time, and the select button hands the choice to
 * the presenter.
 */
package ru.cybenia.app.ui.fragment.selector

import com.mikepenz.fastadapter.FastAdapter
import android.os.Bundle
import android.view.View
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import app.selector.items.EmployeeSeatItemClick
import app.ui.decoration.TintedDividerItemDecoration
import delegates.ItemAdapterDelegate
import delegate.LazyDelegate
import app.digest.ui.DigestItem
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentEmployeeSeatSelectorBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.train.TrainSeat
import ru.cybenia.app.presentation.selector.EmployeeSeatSelectorPresenter
import com.mikepenz.fastadapter.select.getSelectExtension
import viewbinding.viewBinding
import app.presentation.views.PassengersView

class EmployeeSeatSelectorBottomSheetFragment :
    BaseTripBottomSheetFragment(R.layout.fragment_employee_seat_selector), PassengersView {

    @InjectPresenter
    lateinit var presenter: EmployeeSeatSelectorPresenter

    private val itemAdapter by ItemAdapterDelegate<DigestItem>()
    private val fastAdapter by LazyDelegate { FastAdapter.with(itemAdapter) }

    private val binding by viewBinding(FragmentEmployeeSeatSelectorBinding::bind)

    override fun showPassengers(listPassengers: List<Passenger>) {
        val digests = listPassengers.map {
            DigestModel(
                id = it.id,
                name = it.userFio,
                payload = it
            )
        }
        // Each passenger keeps itself as the digest payload, which the later casts back to
        // Passenger depend on.
        itemAdapter.setNewList(digests.map { DigestItem(it, R.layout.item_list_digest_checked_radio) })

        // Marks the first item whose passengerId matches the presenter's selected passenger; with
        // no selection or no match, nothing is marked.
        itemAdapter.adapterItems.firstOrNull { item ->
            presenter.selectedPassenger?.let { passenger ->
                (item.digest.payload as Passenger).passengerId == passenger.passengerId
            } ?: false
        }?.let {
            it.isSelected = true
            // Passes the list's own Passenger object to the presenter, replacing the one from the
            // arguments with the displayed instance.
            presenter.selectPassenger(it.digest.payload as Passenger)
        }
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.btnSelect.isEnabled = isEnabled
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        with(presenter) {
            // A missing list becomes an empty one, so showPassengers can still run.
            passengers = args.getParcelableArrayList<Passenger>("seat_passengers").orEmpty()
            selectedSeat = args.getParcelable<TrainSeat>("seat")
            // Passes null when "current_passenger" is absent from the arguments.
            selectPassenger(args.getParcelable<Passenger>("current_passenger"))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fastAdapter.attachDefaultListeners = true
        // configure item selection
        val selectExtension = fastAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        // With multiSelect off, once an item is chosen exactly one stays selected.
        selectExtension.allowDeselection = false
        selectExtension.selectOnLongClick = true
        // Throws if the click listener receives a null view.
        fastAdapter.onClickListener = { v, a, i, p -> EmployeeSeatItemClick(this)(v!!, a, i, p) }

        with(binding.employeeRecyclerView) {
            adapter = fastAdapter
            addItemDecoration(TintedDividerItemDecoration(resources))
        }
        binding.btnSelect.setOnClickListener { presenter.selectEmployeeSeat() }
    }
}
