/*
 * The bus checkout runs as a Moxy view. onCreate copies the variant, filter and trip id from the
 * arguments into the presenter, and onViewCreated wires the toolbar, the three lists and the click
 * handlers. The presenter then drives the screen through the populate, show and hide callbacks.
 * presenter.seatNumbers maps a passenger id to a seat number and is read whenever passenger rows
 * and seat-map rows are built. The analytics and selections maps together make up the text of the
 * analytics field.
 */
package ru.cybenia.app.ui.fragment.variant.bus.checkout

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.bus.seats.BusFacilityItem
import app.bus.seats.BusSeatRowItem
import app.bus.seats.BusSeatRowShimmerItem
import app.module.SearchParam
import app.passenger.ui.PassengerEditItem
import app.ui.bottomsheet.BaseFragment
import app.ui.click2.ActionClickListener
import app.ui.click2.ClickHandler
import bus.BusView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import extensions.setVisible
import insets.applyInsets
import lanmetia.FacilityItemClickHandler
import lanmetia.SeatSelectionClickHandler
import listeners.FragmentActionClickListener
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantBusCheckoutBinding
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.BusVariant
import ru.cybenia.app.domain.model.variant.bus.BusFacility
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment
import viewbinding.viewBinding
import java.time.LocalDate

/** Checkout of one bus ride: travellers, trip fields and seats, then booking. */
class BusVariantCheckoutFragment : BaseFragment(R.layout.fragment_variant_bus_checkout), BusView {

    companion object {
        @JvmField
        val INSTANCE = this
    }

    @InjectPresenter
    lateinit var presenter: BusVariantCheckoutPresenter

    val binding by viewBinding(FragmentVariantBusCheckoutBinding::bind)

    private val facilityAdapter = ItemAdapter<BusFacilityItem>()
    /**
     * This fast adapter is kept as a field because onCreate sets its click listener before the
     * view exists; the other two lists get their FastAdapter in onViewCreated.
     */
    private val facilityFastAdapter = FastAdapter.with(facilityAdapter)
    private val passengerAdapter = ItemAdapter<PassengerEditItem>()
    private val seatRowAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Maps analytic id to name in the order the presenter sent them; linkedMapOf keeps that order
     * for the text built in showAnalytics.
     */
    private val analytics = linkedMapOf<Long, String>()
    /**
     * Maps analytic id to the text of the chosen value; the value is null when a selection has
     * neither a name nor a value, and it then shows as empty.
     */
    private val selections = linkedMapOf<Long, String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The !! makes a missing "variant" or "filtering" argument fail here; getLong gives 0 when
        // "trip_id" is absent.
        presenter.variant = args.getParcelable("variant")!!
        presenter.filter = args.getParcelable("filtering")!!
        presenter.tripId = args.getLong("trip_id")
        val facilityClick = FacilityItemClickHandler(this)
        // The handler's result is cast to Boolean, the return type FastAdapter expects from a
        // click listener.
        facilityFastAdapter.onClickListener = { view, adapter, item, position -> facilityClick.invoke(view, adapter, item, position) as Boolean }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyInsets(top = true)
        view.applyInsets(bottom = true)
        with(binding.toolbar) {
            setBackButtonVisible(true)
            setNavigationOnClickListener { viewModel.back() }
        }
        binding.facilitiesRecyclerView.adapter = facilityFastAdapter
        binding.passengersRecyclerView.adapter = FastAdapter.with(passengerAdapter)
        binding.seatRowsRecyclerView.adapter = FastAdapter.with(seatRowAdapter)
        binding.tripStartDateView.setOnClickListener(FragmentActionClickListener(this, 5))
        binding.tripDatesView.setOnClickListener(ActionClickListener(this, 10))
        binding.responsiblePersonView.setOnClickListener(ClickHandler(this, 11))
        binding.bookButton.setOnClickListener(trips.list.ClickHandler(this, 9))
        // The seats line opens the seat list for the first traveller still without a seat, as that traveller's row does.
        binding.seatsView.setOnClickListener {
            val rows = passengerAdapter.adapterItems
            // coerceAtLeast(0) turns the -1 from indexOfFirst into row 0 when every traveller is
            // seated. With seatNumbers {1: 4} and travellers 1 and 2, the row is 1.
            val row = rows.indexOfFirst { presenter.seatNumbers[(it.model as Passenger).passengerId] == null }.coerceAtLeast(0)
            // Without the isNotEmpty check, rows[0] would throw while there are no travellers.
            if (rows.isNotEmpty()) SeatSelectionClickHandler(this).invoke(binding.passengersRecyclerView, rows[row], row)
        }
    }

    override fun populateVariant(variant: BusVariant) {
        binding.toolbar.setTitle("${variant.from.name} \u2192 ${variant.to.name}")
        // times and the fare as the other checkouts show them: "28.12 08:30 → 28.12 11:00", "900 ₽"
        val time = java.time.format.DateTimeFormatter.ofPattern("dd.MM HH:mm")
        // There are five lines: race name, race number, carrier, the two times, and the fare with
        // the currency symbol. A new formatter and CurrencySymbolDelegate are made on each call.
        binding.routeView.text = listOf(variant.raceName, variant.raceNumber, variant.carrier,
            "${variant.departureDate.format(time)} \u2192 ${variant.arrivalDate.format(time)}",
            getString(R.string.price_formatted, app.task.formatPrice(variant.cost, false), ru.cybenia.app.presentation.CurrencySymbolDelegate().symbol)).joinToString("\n")
    }

    override fun populateCompany(id: Long, name: String, quantity: Int) {
        binding.companyView.text = name
    }

    override fun populatePreApprovedTrip(preApprovedTrip: TripPreApproved?) {
        binding.preApprovedTripView.setVisible(preApprovedTrip != null)
        // A null trip hides the view and clears its text.
        binding.preApprovedTripView.text = preApprovedTrip?.let { "${it.description} (${it.city})" }
    }

    override fun populateTripDates(startDate: LocalDate?, endDate: LocalDate?) {
        // LocalDate.toString gives the yyyy-MM-dd form, and a null date clears the field.
        binding.tripStartDateView.text = startDate?.toString()
        binding.tripDatesView.text = endDate?.toString()
    }

    override fun close() = viewModel.back()

    /**
     * Each BusSeatRowItem gets the shared seatNumbers map, the traveller count and onSeatSelected
     * as its callback, so a tap on the map comes back to onSeatSelected.
     */
    override fun populateBusSeats(places: BusPlaces) {
        // The count is places.seats.size, passed as a string to the formatted resource.
        binding.seatsView.text = getString(R.string.service_bus_available_seats, places.seats.size.toString())
        // The bus's seat map, a row of the scheme a line; the travellers' seats show picked, and at most one a traveller.
        seatRowAdapter.setNewList(places.scheme.map { BusSeatRowItem(it, presenter.seatNumbers, presenter.filter.passengers.size, ::onSeatSelected) })
    }

    /** A seat picked on the map goes to the first traveller still without one, as the seat sheet gives it; a picked seat tapped again is freed. */
    private fun onSeatSelected(selected: Boolean, number: Int) {
        if (selected) {
            // A missing key counts as unseated too; with seatNumbers {1: 4} and travellers 1 and
            // 2, traveller 2 gets the pick. When no traveller is left without a seat, the pick is
            // dropped.
            val passenger = presenter.filter.passengers.firstOrNull { presenter.seatNumbers[it.passengerId] == null } ?: return
            // A number that is not in presenter.seats is dropped as well.
            val seat = presenter.seats.firstOrNull { it.number == number } ?: return
            // This branch does not write seatNumbers; the seat is handed on as a BusSeatParam on
            // the presenter's event bus.
            presenter.eventBus.publish(SearchParam.BusSeatParam(passenger.passengerId, seat))
        } else {
            // values.remove takes out the first entry holding this seat, so that passenger's key
            // leaves the map; the passenger rows are rebuilt so that their seat labels update.
            presenter.seatNumbers.values.remove(number)
            populatePassengerContainers(presenter.filter.passengers)
        }
    }

    override fun showDatePicker(isEnabled: Boolean) {
        // A disabled date picker hides both date views.
        binding.tripStartDateView.setVisible(isEnabled)
        binding.tripDatesView.setVisible(isEnabled)
    }

    override fun populateFacilities(facilities: List<BusFacility>) {
        facilityAdapter.setNewList(facilities.map { BusFacilityItem(it) })
    }

    override fun showFacilitiesProgress() = binding.facilitiesProgress.setVisible(true)

    override fun hideFacilitiesProgress() = binding.facilitiesProgress.setVisible(false)

    override fun populatePassengerContainers(passengerContainers: List<Passenger>) {
        val seatClick = SeatSelectionClickHandler(this)
        passengerAdapter.setNewList(passengerContainers.mapIndexed { position, passenger ->
            lateinit var item: PassengerEditItem
            // The seat label is that passenger's seat number as text, or null when seatNumbers
            // holds none for the id.
            item = PassengerEditItem(passenger, presenter.seatNumbers[passenger.passengerId]?.toString(), null, false, null, null,
                { seatClick.invoke(binding.passengersRecyclerView, item, position) }, R.color.bgBright, 0)
            item
        })
    }

    override fun populateAnalytics(analytics: List<CompanyAnalytic>) {
        // The map is cleared first, so analytics missing from the new list drop out; selections
        // are kept, so a value chosen earlier stays with its id.
        this.analytics.clear()
        analytics.forEach { this.analytics[it.id] = it.name }
        showAnalytics()
    }

    override fun updateAnalytic(selection: CompanyAnalyticSelection) {
        // name is preferred over analyticValue, and a later selection for the same id replaces the
        // earlier one.
        selections[selection.analyticId] = selection.name ?: selection.analyticValue
        showAnalytics()
    }

    private fun showAnalytics() {
        // Each analytic gives one line in the order received, as "name: value". An analytic with
        // nothing selected, such as {7: Project} with no selection, gives "Project: ".
        binding.analyticsView.text = analytics.entries.joinToString("\n") { (id, name) -> "$name: ${selections[id].orEmpty()}" }
    }

    override fun showPreapprovalFields(preapproval: List<TripPreApproved>) {
        binding.preApprovedTripView.setVisible(preapproval.isNotEmpty())
        // The trip field opens the pre-approved trip sheet, as on the other checkouts.
        binding.preApprovedTripView.setOnClickListener {
            // The sheet receives the whole list under "trip" and the filter's current choice under
            // "selected_trip".
            val args = bundleOf("trip" to preapproval, "selected_trip" to presenter.filter.selectedPreApprovedTrip)
            PreApprovedTripSelectorBottomSheetFragment().apply { arguments = args }.show(childFragmentManager, PreApprovedTripSelectorBottomSheetFragment::class.simpleName)
        }
    }

    override fun updateResponsiblePerson(profile: UserProfile?) {
        // A null profile clears the text.
        binding.responsiblePersonView.text = profile?.let { "${it.lastName} ${it.firstName}" }
    }

    override fun showSchemeProgress() {
        // Three shimmer rows fill the seat list while it loads. hideSchemeProgress clears the
        // whole list, real rows included, so seat rows set before it are lost.
        seatRowAdapter.setNewList(List(3) { BusSeatRowShimmerItem() })
        binding.progressView.show(false)
    }

    override fun hideSchemeProgress() {
        seatRowAdapter.clear()
        binding.progressView.hide(false)
    }

    override fun enableTripFields() {
        binding.tripStartDateView.isEnabled = true
        binding.tripDatesView.isEnabled = true
        binding.responsiblePersonView.isEnabled = true
    }

    override fun showBookingProgress() {
        // The book button stays disabled until hideProgress turns it back on; showProgress leaves
        // the button alone.
        binding.bookButton.isEnabled = false
        binding.progressView.show(false)
    }

    override fun onCreated() = viewModel.back()

    override fun showProgress() = binding.progressView.show(false)

    override fun hideProgress() {
        binding.bookButton.isEnabled = true
        binding.progressView.hide(false)
    }
}
