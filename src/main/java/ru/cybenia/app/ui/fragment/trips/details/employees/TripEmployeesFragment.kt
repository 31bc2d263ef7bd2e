package ru.cybenia.app.ui.fragment.trips.details.employees

import android.os.Bundle
import android.view.View
import app.trip.employees.TripEmployeesItemClickAction
import app.trip.items.PassengerItem
import app.ui.bottomsheet.BaseFragment
import app.ui.click3.ClickHandler
import app.ui.insets.KeyboardUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import databinding.FragmentTripEmployeesBinding
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import ui.passengers.deactivateUserActivityCoroutine
import ui.passengers.deletePassengerFromTripCoroutine
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.presentation.trips.details.employees.TripEmployeesPresenter
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment
import ui.passengers.PassengersView
import viewbinding.viewBinding

/** The trip's passengers: a row opens the passenger's profile, its calendar button the passenger's travel plan (or its delete button removes a traveller without services); the button adds employees to the trip. */
class TripEmployeesFragment : BaseFragment(R.layout.fragment_trip_employees), PassengersView {

    @InjectPresenter
    lateinit var presenter: TripEmployeesPresenter

    val binding by viewBinding(FragmentTripEmployeesBinding::bind)

    private val itemAdapter = ItemAdapter<PassengerItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            presenter.tripId = getLong("trip_id")
            presenter.companyId = getLong("company_id")
            presenter.isUser = getBoolean("is_user")
            presenter.canEdit = getBoolean("is_coordinator")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.trip_employees_title)
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        binding.recyclerView.adapter = fastAdapter
        val itemClick = TripEmployeesItemClickAction(this)
        fastAdapter.onClickListener = { v, _, item, position -> itemClick.invoke(v, item, position); true }
        binding.addEmployeeButton.setOnClickListener(ClickHandler(this, 25))
    }

    /** Loads the trip's passengers again (after an employee was added). */
    override fun refresh() {
        presenter.loadTrip()
    }

    override fun populatePassengers(list: List<Passenger>) {
        // A row's calendar button (SHOW_TRIP_BUTTON) opens that passenger's travel plan of the trip; a traveller who holds
        // no live service of it (nothing to plan) shows the delete button instead (SHOW_DELETE_BUTTON) to whoever may edit.
        itemAdapter.set(list.map { passenger ->
            val mode = if (presenter.canEdit && !passenger.exist) PassengerItem.ActionMode.SHOW_DELETE_BUTTON else PassengerItem.ActionMode.SHOW_TRIP_BUTTON
            PassengerItem(passenger, mode, presenter.canEdit, {
                viewModel.navigateTo(app.navigation4.FragmentScreenKt.fragmentScreen(TripTravelPlanFragment::class, "trip_id" to presenter.tripId, "passenger" to passenger))
            }, {
                // The delete button removes the traveller from the trip; the list reloads.
                presenter.presenterScope.launch { presenter.deletePassengerFromTripCoroutine(passenger.passengerId) }
                Unit
            }, { userId: Long ->
                // The row's activity button (enabled while the traveller holds no live service) deactivates the traveller on the trip.
                presenter.presenterScope.launch { presenter.deactivateUserActivityCoroutine(userId) }
                Unit
            })
        })
    }

    override fun hideKeyboard() = KeyboardUtils.hideKeyboard(this, binding.root)

    override fun enableButton(enabled: Boolean) {
        binding.addEmployeeButton.isEnabled = enabled
    }

    override fun showProgress() = ProgressView.startShow(binding.progressView)

    override fun hideProgress() = ProgressView.hide(binding.progressView)

    companion object {
        @JvmField val COMPANION = this
    }
}
