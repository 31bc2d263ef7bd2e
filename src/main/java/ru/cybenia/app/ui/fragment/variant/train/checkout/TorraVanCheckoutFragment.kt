/*
 * Shows the checkout screen for one train variant and its chosen carriage, and turns the user's
 * taps into presenter calls or bottom-sheet pickers. onCreate copies the fragment arguments into
 * the presenter before any view exists. onViewCreated wires the lists and click listeners, and
 * from then on the presenter drives the screen through the view callbacks: the train header, the
 * seat and passenger rows, the company analytics, the responsible person, dates and pre-approval.
 * The presenter's ticketFilter, currencySymbol, cachedFlag and currentSeatIndex are shared state
 * that both the callbacks and the click handlers read or write. Each picker gets its inputs in a
 * Bundle and is shown on childFragmentManager, tagged with its class's simple name.
 */
package ru.cybenia.app.ui.fragment.variant.train.checkout

import app.company.analytic.CompanyAnalyticItem
import app.company.analytic.CompanyAnalyticTextItem
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.BaseFragment
import app.weldania.WeldaNiaView as TorraVanCheckoutView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.task.formatPrice
import app.task.formatStringRes as formatRes
import app.task.formatString
import extensions.hide
import extensions.show
import app.task.stringRes
import app.update.hoursOfDay
import app.update.minutesOfDay
import app.update.toFormattedString
import app.ui.decoration.SpacingItemDecoration
import delegates.ItemAdapterHolder as EventHolder
import delegates.FastAdapterDelegate as InterceptorChain
import ru.cybenia.app.ui.fragment.variant.*
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment
import ru.cybenia.app.domain.model.service.ServiceType
import message.SystemMessageSender
import org.koin.core.context.GlobalContext
import app.ui.duplicatetravel.DuplicateTravelDialog
import caltevex.CalteVexModel
import app.module.SearchParam as AppEvent
import insets.applyInsets
import moxy.presenter.InjectPresenter
import navigation.fragmentScreen
import app.passenger.ui.PassengerEditItem
import ru.cybenia.app.R
import app.binding2.DateRangeBinding
import app.binding2.FooterBlockBinding
import app.binding2.FragmentVariantTrainCheckoutBinding
import app.binding2.VariantPassengersBinding
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.train.TrainCarriage
import ru.cybenia.app.domain.model.variant.train.TrainSeat
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment
import ru.cybenia.app.ui.fragment.selector.DocumentSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.EmployeeSeatSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import app.locale.LocalizedStrings
import extensions.setVisible
import fragments.FragmentInstantiator
import viewbinding.context
import viewbinding.viewBinding
import java.time.LocalDate
import java.time.format.TextStyle
import kotlinx.coroutines.launch
import moxy.presenterScope

/**
 * Implements TorraVanCheckoutView, so the presenter renders the screen by calling the override
 * methods below; the methods themselves only fill views or open dialogs.
 */
class TorraVanCheckoutFragment: BaseFragment(R.layout.fragment_variant_train_checkout),
    TorraVanCheckoutView {

    companion object {}

    /**
     * Holds the passenger and seat rows; showSeatSelection replaces the whole list on every call.
     */
    private val passengerItemAdapter by EventHolder<ItemAdapter<PassengerEditItem>>()
    /**
     * Set as the passengers list's adapter in onViewCreated; onCreate also sets
     * attachDefaultListeners on it.
     */
    private val passengerFastAdapter by InterceptorChain { FastAdapter.with(passengerItemAdapter) }
    /**
     * Typed as IItem with an out projection because the analytics list mixes text items and list
     * items in one adapter.
     */
    private val analyticsItemAdapter by EventHolder<ItemAdapter<IItem<out RecyclerView.ViewHolder>>>()
    /**
     * showAnalyticSelection looks items up through this adapter by analytic id and refreshes it
     * after a list choice.
     */
    private val analyticsFastAdapter by InterceptorChain { FastAdapter.with(analyticsItemAdapter) }

    /**
     * Injected by Moxy; its fields are first written in onCreate, just after super.onCreate.
     */
    @InjectPresenter
    lateinit var presenter: TorraVanCheckoutPresenter

    private val binding by viewBinding(FragmentVariantTrainCheckoutBinding::bind)

    /**
     * The checkout screen takes the whole window rather than a partial sheet.
     */
    override fun getWindowMode(): BaseFragment.WindowMode = BaseFragment.WindowMode.FULLSCREEN

    /**
     * Shortcut to the included analytics card, used for its list, label and placeholder.
     */
    val analyticsCardView: VariantPassengersBinding
        get() = binding.analyticsCardView


    /**
     * Shortcut to the included date-range card; its two date views open the calendar with index 0
     * and 1.
     */
    val datesCardView: DateRangeBinding
        get() = binding.datesCardView


    /**
     * Shortcut to the included footer card that holds the responsible person, company name and
     * placeholder.
     */
    val tripDigestCardView: FooterBlockBinding
        get() = binding.tripDigestCardView


    /**
     * Reads the navigation arguments. The three getParcelable calls use !!, so a caller that
     * leaves out "filtering", "variant" or "carriage" makes this throw. A missing "trip_id" is
     * read as 0 by Bundle.getLong.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()

        presenter.tripId = args.getLong("trip_id")
        presenter.ticketFilter = args.getParcelable("filtering")!!
        presenter.torraVan = args.getParcelable("variant")!!
        presenter.trainCarriage = args.getParcelable("carriage")!!

        passengerFastAdapter.attachDefaultListeners = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar takes the top inset, and the cost container at the bottom gets its insets
        // through applyWindowInsets.
        binding.toolbar.applyInsets(top = true)
        applyWindowInsets(view, binding.variantCostContainer)

        binding.variantPassengersContainer.titleView.text = stringRes(R.string.title_employees)

        // Both lists get the same spacing decoration, built from the baseline_grid_10dp dimension.
        analyticsCardView.tripCompanyAnalyticsListView.also {
            it.adapter = analyticsFastAdapter
            it.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }

        binding.variantPassengersContainer.passengersListView.also {
            it.adapter = passengerFastAdapter
            it.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }

        // The start date opens the calendar at dateFrom; the end date opens it at dateTo, or at
        // dateFrom when no end date is set.
        datesCardView.firstDateView.setOnClickListener {
            presenter.onStartDateClick()
        }

        datesCardView.secondDateView.setOnClickListener {
            presenter.onEndDateClick()
        }

        // Opens the employee picker for the filter's company, where the responsible person is
        // chosen.
        tripDigestCardView.responsiblePersonContainer.setOnClickListener {
            presenter.openEmployeeSelector()
        }

        binding.variantBookButton.setOnClickListener(trips.list.ClickHandler(this, 13))

        // The duplicate dialog's confirmation books anyway: a new trip at once, an existing one after its passengers
        // are added to it (checkout.DuplicateResultListener).
        addResultListener("duplicate_key") { _, _ ->
            if (presenter.isNewTrip()) presenter.bookTicket() else presenter.presenterScope.launch { presenter.continueBooking() }
        }
        // The back arrow leaves the screen through the router, in the same way as closeScreen.
        binding.toolbar.let {
            it.setTitle(R.string.service_registration)
            it.setBackButtonVisible(true)
            it.setNavigationOnClickListener {
                router.navigateBack()
            }
        }
    }

    override fun showEmpty() {
        tripDigestCardView.placeholderView.hide()
        analyticsCardView.placeholderView.hide()
    }

    override fun showNoConnection() {
        tripDigestCardView.root.show()
        analyticsCardView.root.show()
    }

    /**
     * Shows the booking overlay and starts its countdown in lifecycleScope, so the countdown
     * coroutine is cancelled when the fragment's lifecycle ends.
     */
    override fun showBookingProgress() {
        binding.bookingProgressView.let {
            it.show()
            lifecycleScope.launch {
                it.startCountDown()
            }
        }
    }

    /**
     * Hides only the booking overlay; showSearchResults calls this before it opens the duplicate
     * dialog.
     */
    override fun showContent() {
        binding.bookingProgressView.hide()
    }

    override fun showProgress() {
        binding.progressView.show()
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    /**
     * When enabled, scrolls smoothly over 300 ms to the top of the passengers card; otherwise
     * scrolls the whole content with fullScroll.
     */
    override fun setRefreshing(enabled: Boolean) {
        if (enabled) {
            binding.nestedScrollView.smoothScrollTo(0, binding.variantPassengersContainer.root.top, 300)
        } else {
            binding.nestedScrollView.fullScroll(130)
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        datesCardView.root.setVisible(enabled)
    }

    override fun setCompanyName(companyId: Long, companyName: String, index: Int) {
        tripDigestCardView.companyNameView.text = companyName
    }

    /**
     * Fills the train header from the variant: the number and brand title, the cities and
     * stations, the departure and arrival times and dates, the travel time, and a route title
     * taken from the search filter.
     */
    override fun showTorraVanSeats(
        train: TorraVan,
        carriage: TrainCarriage,
        seats: List<TrainSeat>
    ) {
        with(binding) {
            // The title is "code brand", and the span colours from the space to the end of the
            // string. For example, code "ABC" (3 chars) and brand "Express" (7 chars) give an
            // 11-char string with the span over 3..11, so " Express" is red.
            val description = listOf(train.code, train.brand).joinToString(separator = " ")
            val rtFullSpan = SpannableString(description).apply {
                setSpan(ForegroundColorSpan(this@with.context.resources.getColor(R.color.redButton, null)),
                    train.code.length,
                    train.code.length + 1 + train.brand.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Each destination splits into a city value and a nullable station value; a null
            // station hides that station view instead of setting text.
            val (peyCode, carry) = train.departureDestination
            val (ageCode, age) = train.arrivalDestination

            torraVanArrivalCityView.text = ageCode
            torraVanDepartureCityView.text = peyCode

            if (carry != null) {
                torraVanDepartureStationView.text = carry
            } else {
                torraVanDepartureStationView.hide()
            }

            if (age != null) {
                torraVanArrivalStationView.text = age
            } else {
                torraVanArrivalStationView.hide()
            }

            val lastFromDateValue = train.departureDate.toFormattedString("dd.MM")

            // The route title joins the filter's departure and arrival station names with an arrow
            // separator.
            tvTitle.text = listOf(
                    presenter.ticketFilter.departureRailwayStation?.name,
                    presenter.ticketFilter.arrivalRailwayStation?.name
            ).joinToString(separator = " \u279D ")

            tvDate.text = lastFromDateValue
            // Set with BufferType.SPANNABLE so that the colour span on the brand is kept.
            trainTitleView.setText(rtFullSpan, TextView.BufferType.SPANNABLE)
            val departureDate = train.departureDate
            torraVanDepartureTimeView.text = departureDate.toFormattedString("HH:mm")

            // The date shows as "dd.MM" followed by the short weekday name in
            // LocalizedStrings.currentLocale; arrival below uses the same format.
            torraVanDepartureDateView.text = listOf(
                departureDate.toFormattedString("dd.MM"),
                departureDate.dayOfWeek.getDisplayName(TextStyle.SHORT, LocalizedStrings.currentLocale)
            ).joinToString(", ")
            val arrivalDate = train.arrivalDate
            torraVanArrivalTimeView.text = arrivalDate.toFormattedString("HH:mm")
            torraVanArrivalDateView.text = listOf(
                arrivalDate.toFormattedString("dd.MM"),
                arrivalDate.dayOfWeek.getDisplayName(TextStyle.SHORT, LocalizedStrings.currentLocale)
            ).joinToString(", ")

            // Only parts above zero are kept, and listOfNotNull drops the rest. For example, if
            // toDays is 1, hoursOfDay 2 and minutesOfDay 0, the label gets the days and hours
            // strings joined by one space. A zero duration passes an empty string to the label.
            val duration = train.timeInWay
            val days = duration.toDays().takeIf { it > 0L }?.toInt()?.let { this@TorraVanCheckoutFragment.formatString(R.string.days_formatted, it) }
            val hours = duration.hoursOfDay().takeIf { it > 0 }?.let { this@TorraVanCheckoutFragment.formatString(R.string.hours_formatted, it) }
            val minutes = duration.minutesOfDay().takeIf { it > 0 }?.let { this@TorraVanCheckoutFragment.formatString(R.string.minutes_formatted, it) }
            torraVanDurationView.text = formatRes(R.string.service_travel_time_label_second_type, listOfNotNull(days, hours, minutes).joinToString(" "))
        }
    }

    /**
     * The person can be changed only when cachedFlag is exactly false, so both true and null
     * disable the container. The trailing drawable is cleared only when the flag is true.
     */
    override fun showUserProfile(responsiblePerson: UserProfile) {
        with(tripDigestCardView) {
            responsiblePersonContainer.isEnabled = presenter.cachedFlag == false
            fioView.text = responsiblePerson.fio
            if (presenter.cachedFlag == true) {
                fioView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            initialsView.also {
                it.text = responsiblePerson.userInitialsFirstLetter
                it.setBackgroundResource(responsiblePerson.gender.background)
            }
        }
    }

    /**
     * A null date sets null text, which leaves that date view empty.
     */
    override fun showDateRange(from: LocalDate?, to: LocalDate?) {
        with(datesCardView) {
            firstDateView.text = from?.toFormattedString("dd.MM.yyyy")
            secondDateView.text = to?.toFormattedString("dd.MM.yyyy")
        }
    }

    /**
     * Binds the preapproval view from ticketFilter.selectedPreApprovedTrip and the presenter's
     * currency symbol.
     */
    override fun showPreApprovedTrip(approved: TripPreApproved) {
        binding.preapprovalView.bindApproval(presenter.ticketFilter.selectedPreApprovedTrip, presenter.currencySymbol)
    }

    /**
     * Builds one card per analytic by field type: free text reports each edit to the presenter at
     * once, and a list field opens a value picker. The list and its label are hidden when there
     * are no analytics.
     */
    override fun showAnalytics(analytics: List<CompanyAnalytic>) {
        val cardItems = analytics.map { item ->
            when (item.fieldType) {
                CompanyAnalytic.FieldType.STRING -> {
                    // A blank text is sent with listId -1 and any other text with 0. For example,
                    // "" gives -1 and "abc" gives 0.
                    CompanyAnalyticTextItem(item) { id, text ->
                        presenter.updateAnalyticSelection(
                            CompanyAnalyticSelection(
                                analyticId = id,
                                analyticValue = text,
                                listId = if (text.isBlank()) -1L else 0L
                            )
                        )
                    }
                }
                CompanyAnalytic.FieldType.LIST -> {
                    // The picker receives the field's id, title, its values, the selected list id
                    // and the current value, so it can show the current choice.
                    CompanyAnalyticItem(item) { id, title, values, listId, value ->
                        val dialogClass = CompanyAnalyticsFieldSelectorFragment::class
                        val params = arrayOf<Pair<String, Any?>>(
                            "analytic_id" to id,
                            "analytic_name" to title,
                            "analytic_fields" to values,
                            "selected_field" to listId,
                            "field_value" to value
                        )
                        val tag = dialogClass.simpleName
                        (FragmentInstantiator.instantiate(
                            dialogClass,
                            childFragmentManager.fragmentFactory,
                            requireContext().classLoader,
                            bundleOf(*params)
                        ) as CompanyAnalyticsFieldSelectorFragment).show(childFragmentManager, tag)
                    }
                }
            }
        }

        analyticsItemAdapter.setNewList(cardItems)

        analyticsCardView.tripCompanyAnalyticsListView.setVisible(analytics.isNotEmpty())
        analyticsCardView.analyticsLabelView.setVisible(analytics.isNotEmpty())
    }

    /**
     * An id that matches no card is ignored. A list card stores listId as its selected index and
     * the whole adapter is redrawn; a text card only takes the new value.
     */
    override fun showAnalyticSelection(selection: CompanyAnalyticSelection) {
        val itemWithPosition = analyticsFastAdapter.getItemById(selection.analyticId)
        if (itemWithPosition != null) {
            when (val item = itemWithPosition.first) {
                is CompanyAnalyticItem -> {
                    item.selectedFieldIndex = selection.listId
                    analyticsFastAdapter.notifyAdapterDataSetChanged()
                }
                is CompanyAnalyticTextItem -> {
                    item.currentValue = selection.analyticValue
                }
            }
        }
    }

    /**
     * Builds one row per seat. Rows show the seat number, the tariff with the currency and the
     * passenger. A seat's linked passenger must be in passengers, or first throws; unlinked seats
     * need a non-empty list.
     */
    override fun showSeatSelection(seatList: List<TrainSeat>, passengers: List<Passenger>, isMultipleTicket: Boolean) {
        // Seats without a linked passenger are assigned to the passengers in turn
        var passengerIndex = 0
        val passengerItems = seatList.map { trainSeat ->
            val passenger = if (trainSeat.linkedPassengerId != null) {
                passengers.first { it.passengerId == trainSeat.linkedPassengerId }
            } else {
                passengers[passengerIndex]
            }
            // The index moves on after every seat, linked or not, and wraps to 0. With 3 unlinked
            // seats and 2 passengers, the seats go to passengers 0, 1, 0.
            passengerIndex = if (passengerIndex == passengers.size - 1) 0 else passengerIndex + 1

            val seat = formatString(R.string.train_seat_formatted, trainSeat.number)
            val currencySymbol = presenter.currencySymbol
            val price = formatPrice(trainSeat.tariff, true)
            // For "$" the no-whitespace resource takes the symbol first; every other currency puts
            // the price first, then the symbol.
            val currencyFormat = if (currencySymbol == "$") {
                formatRes(R.string.price_formatted_no_white_space, currencySymbol, price)
            } else {
                formatRes(R.string.price_formatted, price, currencySymbol)
            }

            // Seat reassignment is offered only with more than one passenger. The row's position
            // is saved in currentSeatIndex before the picker opens.
            val event = { position: Long, item: PassengerEditItem ->
                if (passengers.size > 1) {
                    presenter.currentSeatIndex.set(position.toInt())
                    val dialogClass = EmployeeSeatSelectorBottomSheetFragment::class
                    val params = arrayOf<Pair<String, Any?>>(
                        "seat_passengers" to presenter.seatPassengers,
                        "seat" to trainSeat,
                        "current_passenger" to item.passenger
                    )
                    val tag = dialogClass.simpleName
                    (FragmentInstantiator.instantiate(
                        dialogClass,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        bundleOf(*params)
                    ) as EmployeeSeatSelectorBottomSheetFragment).show(childFragmentManager, tag)
                }
            }
            PassengerEditItem(
                passenger,
                seat,
                currencyFormat,
                selectSeatListener = event,
                selectDocumentListener = { item ->
                    with(presenter) {
                        // Unsubscribing first keeps seatListener registered once for NoArgsParam6,
                        // however often the document button is tapped.
                        eventBus.unsubscribe(seatListener)
                        eventBus.subscribe(AppEvent.NoArgsParam6::class, seatListener)
                        // With documents, the passenger picks one of them, limited to the internal
                        // document types. Without any, the screen is replaced by the profile
                        // document editor for this passenger.
                        val documents = item.passenger?.documents.orEmpty()
                        if (documents.isNotEmpty()) {
                            val dialogClass = DocumentSelectorBottomSheetFragment::class
                            val params = arrayOf<Pair<String, Any?>>(
                                "user_id" to item.passenger?.passengerId,
                                "key_selected_document" to item.passenger?.selectedDocument,
                                "avail_document_types" to DocumentType.internal().map { it.id },
                                "documents_list" to documents,
                                "country_list" to this@TorraVanCheckoutFragment.presenter.countryList
                            )
                            val tag = dialogClass.simpleName
                            (FragmentInstantiator.instantiate(
                                dialogClass,
                                childFragmentManager.fragmentFactory,
                                requireContext().classLoader,
                                bundleOf(*params)
                            ) as DocumentSelectorBottomSheetFragment).show(childFragmentManager, tag)
                        } else {
                            router.replaceWith(
                                fragmentScreen(
                                    ProfileDocumentsEditorFragment::class,
                                    "user_id" to passenger.passengerId,
                                    "country_list" to this@TorraVanCheckoutFragment.presenter.countryList,
                                    "is_from_service" to true
                                )
                            )
                        }
                    }
                },
                showAlleVoListener = {
                    val dialogClass = AlleVoViolationsBottomSheetFragment::class
                    val params = arrayOf<Pair<String, Any?>>(
                        "travel_policy" to passenger.alleVoRestrictions
                    )
                    val tag = dialogClass.simpleName
                    (FragmentInstantiator.instantiate(
                        dialogClass,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        bundleOf(*params)
                    ) as AlleVoViolationsBottomSheetFragment).show(childFragmentManager, tag)
                }
            ).also {
                // The row id is the seat number, so rows with equal seat numbers share an id.
                it.passengerId = trainSeat.number.toLong()
            }
        }

        passengerItemAdapter.setNewList(passengerItems)
    }

    /**
     * Any dialog already shown under the same tag is removed first, so the new duplicate list
     * replaces it instead of stacking.
     */
    override fun showSearchResults(duplicateList: List<CalteVexModel>) {
        showContent()
        val dialogClass = DuplicateTravelDialog::class
        val params = arrayOf<Pair<String, Any?>>("duplicate_bundle_key" to duplicateList)
        val tag = dialogClass.simpleName
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager.commit { remove(it) }
        }

        (FragmentInstantiator.instantiate(
            dialogClass,
            childFragmentManager.fragmentFactory,
            requireContext().classLoader,
            bundleOf(*params)
        ) as DuplicateTravelDialog).show(childFragmentManager, tag)
    }

    /**
     * With no pre-approved trips the selector is disabled and shows the "no approved trips" hint;
     * otherwise it shows the select hint.
     */
    override fun showPreApprovedTrips(list: List<TripPreApproved>) {
        val tripHint: Int
        if (list.isEmpty()) {
            tripHint = R.string.trip_creation_no_approved_trips
        } else {
            tripHint = R.string.trip_creation_trip_select_hint
        }

        binding.preapprovalView.let { preApprovalView ->
            preApprovalView.showWithDelay()
            preApprovalView.setCompanyName(presenter.ticketFilter.companyName ?: "")
            preApprovalView.setTripSelectorHint(tripHint)
            preApprovalView.setTripSelectorEnabled(list.isNotEmpty())
            preApprovalView.bindApproval(presenter.ticketFilter.selectedPreApprovedTrip, presenter.currencySymbol)
            // The selector receives the whole list and the filter's current selection.
            preApprovalView.setOnTripSelectorClickListener {
                val dialogClass = PreApprovedTripSelectorBottomSheetFragment::class
                val params = arrayOf<Pair<String, Any?>>(
                    "trip" to list,
                    "selected_trip" to presenter.ticketFilter.selectedPreApprovedTrip
                )
                val tag = dialogClass.simpleName
                (FragmentInstantiator.instantiate(
                    dialogClass,
                    childFragmentManager.fragmentFactory,
                    requireContext().classLoader,
                    bundleOf(*params)
                ) as PreApprovedTripSelectorBottomSheetFragment).show(childFragmentManager, tag)
            }
        }
    }

    override fun closeScreen() {
        router.navigateBack()
    }

    /**
     * Loading reuses the booking overlay and its countdown.
     */
    override fun showLoading() = showBookingProgress()

    /**
     * Only the message text is shown, through the SystemMessageSender taken from Koin's
     * GlobalContext; rid and type are not used.
     */
    override fun showTripMessage(rid: Long, message: String, type: Int) {
        GlobalContext.get().get<SystemMessageSender>().show(message)
    }

    /**
     * Index 0 marks the start date for the calendar's answer.
     */
    private fun TorraVanCheckoutPresenter.onStartDateClick() = openCalendar(0, dateFrom)

    private fun TorraVanCheckoutPresenter.onEndDateClick() = openCalendar(1, dateTo ?: dateFrom)

    /** The calendar answers with a SearchParam.DateParam whose count is the index. */
    private fun openCalendar(index: Int, date: LocalDate?) {
        // Dates travel as epoch days and are null when unset. Only the end-date picker (index 1)
        // gets min_date, set to dateFrom, so an end before the start can't be picked; for example,
        // a dateFrom at epoch day 19000 gives min_date 19000.
        val dialogClass = CalendarSelectorBottomSheetFragment::class
        (FragmentInstantiator.instantiate(
            dialogClass,
            childFragmentManager.fragmentFactory,
            requireContext().classLoader,
            bundleOf(
                "default_date" to date?.toEpochDay(),
                "min_date" to (if (index == 1) presenter.dateFrom?.toEpochDay() else null),
                "service_type" to ServiceType.TRAIN,
                "multi_point_index" to index
            )
        ) as CalendarSelectorBottomSheetFragment).show(childFragmentManager, dialogClass.simpleName)
    }

    /** The selector answers with a SearchParam.UserProfileParam. */
    private fun TorraVanCheckoutPresenter.openEmployeeSelector() {
        // The picker is limited to the company in the current ticket filter.
        val dialogClass = EmployeeSelectorBottomSheetFragment::class
        (FragmentInstantiator.instantiate(
            dialogClass,
            childFragmentManager.fragmentFactory,
            requireContext().classLoader,
            bundleOf("company_id" to ticketFilter.companyId)
        ) as EmployeeSelectorBottomSheetFragment).show(childFragmentManager, dialogClass.simpleName)
    }
}
