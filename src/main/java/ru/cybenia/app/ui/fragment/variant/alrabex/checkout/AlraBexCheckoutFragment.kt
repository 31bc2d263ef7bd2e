/*
 * Runs the booking checkout for an airport hall service. onCreate copies the trip id, filter and
 * variant from the arguments into the presenter, and onViewCreated wires clicks and text edits to
 * presenter calls. The presenter then calls the AlraBexView overrides to fill in the variant card,
 * route parameters, passengers, pre-approval, dates, time and company analytics. Passengers and
 * analytics are two FastAdapter lists, each replaced whole with setNewList. Pickers open as bottom
 * sheets built from the child fragment manager's factory, or as screens pushed on the navigator.
 */
package ru.cybenia.app.ui.fragment.variant.alrabex.checkout

import delegates.ItemAdapterHolder
import delegates.LazyProperty as LazyHolder
import app.company.analytic.CompanyAnalyticItem
import app.company.analytic.CompanyAnalyticTextItem
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.BaseFragment
import coil.load
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.update.formatDate
import app.update.formatTemporal
import app.ui.decoration.SpacingItemDecoration
import extensions.show
import app.task.string
import fragments.instantiateFragment
import ru.cybenia.app.ui.fragment.variant.*
import java.time.LocalDate
import java.time.LocalTime
import moxy.presenter.InjectPresenter
import app.norvoto.AlraBexView
import ru.cybenia.app.ui.fragment.variant.alrabex.checkout.passengerEditItem as PassengerEditItem
import navigation.fragmentScreen
import app.module.SearchParam
import ru.cybenia.app.ui.fragment.variant.avia.checkout.profileEditArgs as passengerScreen
import viewbinding.viewBinding
import extensions.visible
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentAlraBexCheckoutBinding
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.alrabex.FlightType
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant.AlraBexCategory.HallCategoryType
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment
import ru.cybenia.app.ui.fragment.selector.DocumentSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import eq.AirportCalendarClickListener
import eq.AirportEmployeeClickListener
import eq.RefreshAction
import eq.ServiceClassClickListener
import eq.TripSubmitClickListener

/**
 * Holds no booking data of its own beyond the two adapters' items; each override below only pushes
 * presenter state into views or opens a picker.
 */
class AlraBexCheckoutFragment : BaseFragment(R.layout.fragment_vip_hall_checkout), AlraBexView {

    /**
     * Moxy injects this field; onCreate writes the screen arguments into it only after
     * super.onCreate has run.
     */
    @InjectPresenter
    lateinit var presenter: AlraBexCheckoutPresenter

    /**
     * The three card getters below re-read this binding on every access instead of caching the
     * card views.
     */
    private val binding by viewBinding(FragmentAlraBexCheckoutBinding::bind)

    /**
     * Backs the passenger list; populatePassengerContainers replaces its items, and the lazily
     * built FastAdapter below wraps it for the RecyclerView.
     */
    private val passengerItemAdapter by ItemAdapterHolder<ItemAdapter<PassengerEditItem>>()
    private val passengerFastAdapter by LazyHolder<FastAdapter<PassengerEditItem>> { FastAdapter.with(passengerItemAdapter) }

    /**
     * Holds GenericItem so that text items and list items for analytics can share one list;
     * updateAnalytic looks items up by identifier through the FastAdapter.
     */
    private val analyticsItemAdapter by ItemAdapterHolder<ItemAdapter<GenericItem>>()
    private val analyticsFastAdapter by LazyHolder<FastAdapter<GenericItem>> { FastAdapter.with(analyticsItemAdapter) }

    private val analyticsCardView get() = binding.analyticsCardView
    private val datesCardView get() = binding.datesCardView
    private val tripDigestCardView get() = binding.tripDigestCardView

    @ColorRes override fun getBackgroundColor(): Int = R.color.bgBright

    override fun getWindowMode(): BaseFragment.WindowMode
        = BaseFragment.WindowMode.FULLSCREEN

    /**
     * The arguments must carry "filtering" and "variant"; the !! makes a missing one throw a
     * NullPointerException. A missing "trip_id" reads as 0L, because that is Bundle.getLong's
     * default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            presenter.tripIdHolder = it.getLong("trip_id")
            presenter.filter = it.getParcelable("filtering")!!
            presenter.variant = it.getParcelable("variant")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets go to the proceed container so the bottom button clears the system navigation
        // bar.
        binding.toolbar.transparentOnTop()
        applyWindowInsets(view, binding.containerProceed)
        with(binding.toolbar) {
            showBackIcon(true)
            showDivider(false)
            setTitle(R.string.service_registration)
            // Back navigation goes through the presenter extension onBackPressed defined at the
            // end of the class, not through the fragment's own back handling.
            setNavigationOnClickListener { presenter.onBackPressed() }
        }

        with(binding) {
            btnBook.setOnClickListener { presenter.onTripSubmitClick() }
            timeView.setOnClickListener { presenter.onTimeClick() }
            tripDigestCardView.editButton.setOnClickListener { presenter.onAirportEmployeeClick() }
            // Each keystroke passes the field's whole current text, not just the changed part, so
            // the presenter always holds the latest full value.
            flightNumberEditText.addTextChangedListener(onTextChanged = { text, _, _, _ -> presenter.onFirstFieldTextChanged(text.toString()) })
            commentInputView.addTextChangedListener(onTextChanged = { text, _, _, _ -> presenter.onSecondFieldTextChanged(text.toString()) })
        }

        with(datesCardView) {
            firstDateView.setOnClickListener { presenter.onTripStartDateClick() }
            secondDateView.setOnClickListener { presenter.onTripEndDateClick() }
        }
        with(analyticsCardView) {
            with(tripCompanyAnalyticsListView) {
                // Both RecyclerViews get one spacing decoration each time the view is created; a
                // recreated view starts with a fresh RecyclerView, so decorations do not pile up.
                adapter = analyticsFastAdapter
                addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, RecyclerView.VERTICAL))
            }
        }
        with(binding.variantPassengersContainer) {
            with(recyclerView) {
                adapter = passengerFastAdapter
                addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, RecyclerView.VERTICAL))
            }
        }
    }

    /**
     * Shows the full-screen booking overlay and refreshes the system bars for it. The countdown
     * starts only once the fragment's lifecycle reaches STARTED, using the fragment's scope rather
     * than the view's.
     */
    override fun showBookingProgress() {
        with(binding.bookingProgressView) {
            show(false)
            updateSystemBars()
            this@AlraBexCheckoutFragment.lifecycleScope.launchWhenStarted { startCountDown() }
        }
    }

    /**
     * Mirrors showBookingProgress: hides the overlay, then refreshes the system bars again.
     */
    override fun hideBookingProgress() {
        with(binding.bookingProgressView) {
            hide(false)
            updateSystemBars()
        }
    }

    override fun showProgress() {
        binding.progressView.show(true)
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    override fun populateVariant(model: AlraBexVariant) {

        with(binding.alraBexPhotoView) {
            // Only the first photo is loaded; if the list is empty, photo is null and the view is
            // hidden below.
            val photo = model.photos.firstOrNull()
            // allowHardware(false) makes Coil decode to a software bitmap rather than a hardware
            // one.
            load(photo) { allowHardware(false) }
            // The photo shows only when the category is not MEET_AND_ASSIST and a non-blank photo
            // exists, so meet-and-assist halls never show one.
            visible(model.category.type != HallCategoryType.MEET_AND_ASSIST && !photo.isNullOrBlank())
        }
        binding.nameView.text = model.hallName
        // Joins airport and terminal with a comma, e.g. airport "North" and terminal "B" give
        // "North, B".
        binding.airportNameView.text = listOf(model.airportName, model.alraBexTerminal.name).joinToString(", ")

        // The extra flight-type icon appears only for FlightType.BOTH, next to the icon loaded
        // from the flight type's drawable.
        binding.flightTypeAdditionalImageView.visible(model.flightType == FlightType.BOTH)
        with(binding.flightTypeImageView) { load(model.flightType.drawableRes) { allowHardware(false) } }
        binding.flightTypeView.text = model.flightType.nameRes.string
        binding.aviaDirectionView.text = model.flightDirection.nameRes.string

        with(binding.aviaDirectionImageView) {
            load(model.flightDirection.drawableRes) { allowHardware(false) }
        }
    }

    override fun populateParameters(filter: AlraBexTicketFilter) {
        // The class label and class picker both depend on the variant's requireTicketClass flag;
        // filter.serviceClass can be null, which leaves the text empty.
        binding.classLabel.visible(presenter.variant.requireTicketClass)
        with(binding.classView) {
            text = filter.serviceClass?.titleRes?.string
            visible(presenter.variant.requireTicketClass)
            setOnClickListener { presenter.onServiceClassClick() }
        }

        // The hall's own airport is always locked, and the other end of the route is the editable
        // field: for ARRIVAL the first field is editable and the second is locked, and for
        // DEPARTURE the reverse. The label text also changes with the direction.
        when (presenter.variant.flightDirection) {
            AlraBexVariant.Direction.ARRIVAL -> {
                with(binding.routeFirstView) {
                    text = filter.secondRoute?.name
                    setOnClickListener { presenter.onSecondRouteClick() }
                }
                with(binding.routeSecondView) {
                    // Disabling the view and adding the lock icon marks the hall airport as fixed
                    // by the variant.
                    isEnabled = false
                    text = filter.airport?.airportName
                    setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_lock, null), null)
                }
                binding.dateAndTimeLabel.text = R.string.service_vip_hall_date_and_time_arrival.string
            }
            AlraBexVariant.Direction.DEPARTURE -> {
                with(binding.routeFirstView) {
                    isEnabled = false
                    text = filter.airport?.airportName
                    setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_lock, null), null)
                }
                with(binding.routeSecondView) {
                    text = filter.secondRoute?.name
                    setOnClickListener { presenter.onSecondRouteClick() }
                }
                binding.dateAndTimeLabel.text = R.string.service_vip_hall_date_and_time_departure.string
            }
        }
        with(binding.dateView) {
            // A null filter date leaves the field empty; otherwise it shows as day.month.year,
            // e.g. 05.03.2024.
            text = filter.date?.formatDate("dd.MM.yyyy")
        }
    }

    override fun populatePassengerContainers(agePassengers: List<Passenger>) {
        // Builds one edit item per passenger and stamps its list position into index. The item
        // callbacks read the passenger captured from this loop, except where they use
        // item.passenger.
        val passengerItems = agePassengers.mapIndexed { i, passenger ->
            PassengerEditItem(
                passenger,
                onPassengerClick = { _, item ->
                    navigator.navigateTo(
                        passengerScreen(
                            item.passenger?.passengerId,
                            true,
                            false,
                            presenter.filter.companyId,
                            presenter.filter.companyName,
                        ),
                    )
                },
                onSpinnerClick = { _ ->
                    val kClass = AlleVoViolationsBottomSheetFragment::class
                    val bundle = bundleOf("travel_policy" to passenger.alleVoRestrictions)
                    (instantiateFragment(kClass, childFragmentManager.fragmentFactory, requireContext().classLoader, bundle) as AlleVoViolationsBottomSheetFragment)
                        .show(childFragmentManager, kClass.simpleName)
                },
                onAddDocumentClick = { item ->
                    val documents = passenger.documents
                    if (documents.isNotEmpty()) {
                        // With existing documents, the selector sheet gets them along with the
                        // current selection, the presenter's country list and the ids of every
                        // DocumentType value.
                        val kClass = DocumentSelectorBottomSheetFragment::class
                        val bundle = bundleOf(
                            "user_id" to item.passenger?.passengerId,
                            "documents_list" to documents,
                            "key_selected_document" to item.passenger?.selectedDocument,
                            "country_list" to presenter.countries,
                            "avail_document_types" to DocumentType.entries.map { it.id },
                        )
                        (instantiateFragment(kClass, childFragmentManager.fragmentFactory, requireContext().classLoader, bundle) as DocumentSelectorBottomSheetFragment)
                            .show(childFragmentManager, kClass.simpleName)
                    } else {
                        // No documents yet: listen for the editor's result and open it
                        presenter.resultBus.unregister(presenter.documentListener)
                        // Unregistering first means repeated taps leave documentListener
                        // registered for the result only once, not once per tap.
                        presenter.resultBus.register(SearchParam.NoArgsParam6::class, presenter.documentListener)
                        navigator.navigateTo(
                            fragmentScreen(
                                ProfileDocumentsEditorFragment::class,
                                "user_id" to passenger.passengerId,
                                "country_list" to presenter.countries,
                                "is_from_service" to true,
                            ),
                        )
                    }
                },
            ).apply {
                index = i
            }
        }
        // Replaces the whole passenger list, so the items and their index values always match the
        // latest list from the presenter.
        passengerItemAdapter.setNewList(passengerItems)
    }

    override fun updateResponsiblePerson(responsiblePerson: UserProfile) {
        // The edit button is enabled only when documentsValid is false: true gives disabled, false
        // gives enabled, and null falls back to disabled.
        tripDigestCardView.editButton.isEnabled = presenter.documentsValid?.not() ?: false
        with(tripDigestCardView.fioView) {
            text = responsiblePerson.fio
            // Only a valid state clears the name's trailing drawable; otherwise the view keeps
            // whatever drawable it already has.
            if (presenter.documentsValid == true) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else Unit
        }
        with(tripDigestCardView.initialsView) {
            text = responsiblePerson.userInitialsFirstLetter
            setBackgroundResource(responsiblePerson.gender.background)
        }
    }

    override fun showPreapprovalFields(list: List<TripPreApproved>) {
        // An empty list shows the "no approved trips" hint and disables the selector; any trips
        // show the selection hint and enable it.
        val approvedTripHint = if (list.isEmpty()) {
            R.string.trip_creation_no_approved_trips
        } else {
            R.string.trip_creation_trip_select_hint
        }
        with(binding.preapprovalView) {
            showWithDelay()
            setCompanyName(presenter.filter.companyName)
            setTripSelectorHint(approvedTripHint)
            setTripSelectorEnabled(list.isNotEmpty())
            // The binding reads the selected trip from the presenter's filter and the symbol from
            // backDispatcher, not from the list passed in.
            bindApproval(presenter.filter.selectedPreApprovedTrip, presenter.backDispatcher.symbol)
            setOnTripSelectorClickListener {
                // The sheet gets the full trip list and the current selection; the chosen trip
                // comes back through other code, not through this fragment.
                val kClass = PreApprovedTripSelectorBottomSheetFragment::class
                val bundle = bundleOf(
                    "trip" to list,
                    "selected_trip" to presenter.filter.selectedPreApprovedTrip,
                )
                (instantiateFragment(kClass, childFragmentManager.fragmentFactory, requireContext().classLoader, bundle) as PreApprovedTripSelectorBottomSheetFragment)
                    .show(childFragmentManager, kClass.simpleName)
            }
        }
    }

    override fun populateCompany(companyId: Long, companyName: String, index: Int) {
        // Only the company name reaches the view; the id and index are not used here.
        binding.tripDigestCardView.companyNameView.text = companyName
    }

    override fun populatePreApprovedTrip(approvedTrip: TripPreApproved?) {
        // Re-binds from presenter.filter.selectedPreApprovedTrip, so the filter must already hold
        // the new selection when this is called.
        binding.preapprovalView.bindApproval(presenter.filter.selectedPreApprovedTrip, presenter.backDispatcher.symbol)
    }

    override fun populateTripDates(tripStartDate: LocalDate?, tripEndDate: LocalDate?) {
        with(datesCardView) {
            // Null dates leave the fields empty; set dates use the same day.month.year pattern as
            // the parameters date.
            firstDateView.text = tripStartDate?.formatTemporal("dd.MM.yyyy")
            secondDateView.text = tripEndDate?.formatTemporal("dd.MM.yyyy")
        }
    }

    override fun showDatePicker(show: Boolean) {
        // Shows or hides the whole dates card, both start and end, as one unit.
        datesCardView.root.visible(show)
    }

    override fun populateTime(time: LocalTime) {
        // Uses a 24-hour clock, e.g. 9:05 in the morning shows as "09:05" and 9:05 in the evening
        // as "21:05".
        binding.timeView.text = time.formatTemporal("HH:mm")
    }

    override fun updateAnalytic(selection: CompanyAnalyticSelection) {
        // An id with no matching item changes nothing. A list item stores the chosen index and
        // needs a full adapter refresh to redraw, while a text item only has its value stored,
        // with no refresh.
        analyticsFastAdapter.getItemById(selection.analyticId)?.first?.let {
            if (it is CompanyAnalyticItem) {
                it.selectedFieldIndex = selection.listId
                analyticsFastAdapter.notifyAdapterDataSetChanged()
            } else if (it is CompanyAnalyticTextItem) {
                it.currentValue = selection.analyticValue
            }
        } ?: Unit
    }

    override fun populateAnalytics(analytics: List<CompanyAnalytic>) {
        analyticsItemAdapter.setNewList(
            analytics.map {
                // STRING analytics become text items and LIST analytics become picker items.
                when (it.fieldType) {
                    CompanyAnalytic.FieldType.STRING -> CompanyAnalyticTextItem(it) { id, text ->
                        val selection = CompanyAnalyticSelection(
                            analyticId = id,
                            analyticValue = text,
                            listId = if (text.isBlank()) -1 else 0,
                        )
                        presenter.updateAnalytic(selection)
                    }
                    CompanyAnalytic.FieldType.LIST -> CompanyAnalyticItem(it) { analyticId, title, values, selectedField, value ->
                        val kClass = CompanyAnalyticsFieldSelectorFragment::class
                        val bundle = bundleOf(
                            "analytic_id" to analyticId,
                            "analytic_name" to title,
                            "analytic_fields" to values,
                            "selected_field" to selectedField,
                            "field_value" to value,
                        )
                        (instantiateFragment(kClass, childFragmentManager.fragmentFactory, requireContext().classLoader, bundle) as CompanyAnalyticsFieldSelectorFragment)
                            .show(childFragmentManager, kClass.simpleName)
                    }
                }
            },
        )
        // The card and its list are hidden together when there are no analytics, so no empty card
        // is left behind.
        with(analyticsCardView) {
            tripCompanyAnalyticsListView.visible(analytics.isNotEmpty())
            root.visible(analytics.isNotEmpty())
        }
    }

    override fun enableTripFields() {
        // Shows the trip digest and analytics cards together; populateAnalytics can still hide the
        // analytics card if its list is empty.
        tripDigestCardView.root.show()
        analyticsCardView.root.show()
    }

    override fun onCreated() {
        // After the presenter reports the booking as created, the screen closes itself through the
        // navigator.
        navigator.exit()
    }

    // The presenter's clicks on this screen run the screen's click listeners.
    private fun AlraBexCheckoutPresenter.onBackPressed() = RefreshAction(this@AlraBexCheckoutFragment).invoke()
    /**
     * Each handler builds a listener from the fragment and an integer and calls it with the view
     * that was clicked.
     */
    private fun AlraBexCheckoutPresenter.onTripSubmitClick() = TripSubmitClickListener(this@AlraBexCheckoutFragment, 0).onClick(binding.btnBook)
    private fun AlraBexCheckoutPresenter.onTripStartDateClick() = AirportCalendarClickListener(this@AlraBexCheckoutFragment, 1).onClick(datesCardView.firstDateView)
    private fun AlraBexCheckoutPresenter.onTripEndDateClick() = TripSubmitClickListener(this@AlraBexCheckoutFragment, 1).onClick(datesCardView.secondDateView)
    private fun AlraBexCheckoutPresenter.onServiceClassClick() = ServiceClassClickListener(this@AlraBexCheckoutFragment, 0).onClick(binding.classView)
    private fun AlraBexCheckoutPresenter.onTimeClick() = ServiceClassClickListener(this@AlraBexCheckoutFragment, 1).onClick(binding.timeView)
    private fun AlraBexCheckoutPresenter.onAirportEmployeeClick() = AirportEmployeeClickListener(this@AlraBexCheckoutFragment, 1).onClick(tripDigestCardView.editButton)
    /**
     * Text changes skip the listeners and go straight to the presenter's setDocumentNumber and
     * setCommentary.
     */
    private fun AlraBexCheckoutPresenter.onFirstFieldTextChanged(text: String) = setDocumentNumber(text)
    private fun AlraBexCheckoutPresenter.onSecondFieldTextChanged(text: String) = setCommentary(text)

    /** The route that is not the hall's own airport: where the flight comes from, or where it goes. */
    private fun AlraBexCheckoutPresenter.onSecondRouteClick() = when (variant.flightDirection) {
        // ARRIVAL reacts on routeFirstView and every other direction on routeSecondView, matching
        // the field that populateParameters leaves editable.
        AlraBexVariant.Direction.ARRIVAL -> AirportEmployeeClickListener(this@AlraBexCheckoutFragment, 0).onClick(binding.routeFirstView)
        else -> AirportCalendarClickListener(this@AlraBexCheckoutFragment, 0).onClick(binding.routeSecondView)
    }

    companion object
}
