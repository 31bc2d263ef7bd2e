/*
 * Shows the checkout screen for one hotel room: hotel and room details, stay dates, guests split
 * into rooms, company analytics, a pre-approved trip selector and the booking button. onCreate
 * copies the launch arguments into the Moxy presenter, and the presenter then drives the screen
 * through the HotelCheckoutView callbacks, such as populateVariant, populateAgeGuests,
 * populateAnalytics and updateResponsiblePerson. User actions either call the presenter directly
 * or open bottom sheets in childFragmentManager with argument bundles. Results from those sheets
 * and dialogs come back to the presenter, or through setResultListener and presenter.resultBus.
 * The presenter's fields set in onCreate must be in place before the presenter asks the view to
 * populate anything.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.checkout

import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import ru.cybenia.app.ui.fragment.variant.*
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment
import ru.cybenia.app.domain.model.service.ServiceType
import app.company.analytic.CompanyAnalyticItem
import app.company.analytic.CompanyAnalyticTextItem
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import moxy.presenterScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.bottomsheet.BaseFragment
import hotel.checkout.tasks.HotelCheckoutView
import coil.load
import com.mikepenz.fastadapter.IItem
import app.update.formatDateTimeWithLocale
import app.update.formatTemporal
import app.ui.decoration.SpacingItemDecoration
import viewbinding.viewBinding
import app.ui.duplicatetravel.DuplicateTravelDialog
import app.module.SearchParam as AppEvent
import app.locale.AppLocale as LocaleManager
import extensions.setVisible
import fragments.instantiateFragment
import insets.applyInsets
import moxy.presenter.InjectPresenter
import app.passenger.ui.PassengerEditItem
import app.hotel.room.HotelRoomEditItem
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantHotelCheckoutBinding
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.hotel.Rating
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment
import ru.cybenia.app.ui.fragment.selector.DocumentSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.GuestSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.PreApprovedTripSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import navigation.fragmentScreen
import strings.applyTextColor
import strings.formatStringOf
import strings.stringOf
import caltevex.CalteVexModel
import java.time.LocalDate
import java.time.LocalTime

/**
 * Passive view: it holds only the two list adapters and the binding, reads the rest of its state
 * from the presenter, and forwards every choice back to it.
 */
class HotelVariantCheckoutFragment : BaseFragment(R.layout.fragment_variant_hotel_checkout), HotelCheckoutView {

    companion object

    @InjectPresenter
    lateinit var presenter: HotelVariantCheckoutPresenter

    private val binding by viewBinding(FragmentVariantHotelCheckoutBinding::bind)
    override fun getWindowMode() = WindowMode.FULLSCREEN
    override fun getBackgroundColor() = R.color.bgBright

    private val tripDigestBinding get() = binding.tripDigestCardView
    private val datesBinding get() = binding.datesCardView

    /**
     * Holds one HotelRoomEditItem per room, with the room index as its identifier, so its size
     * equals the number of rooms passed to populateAgeGuests.
     */
    private val passengerItemAdapter by ItemAdapterDelegate<HotelRoomEditItem>()
    private val passengerFastAdapter by FastAdapterDelegate { listOf(passengerItemAdapter) }

    /**
     * Mixes list-type and text-type analytic items, so the element type is left as a generic
     * IItem.
     */
    private val analyticsItemAdapter by ItemAdapterDelegate<IItem<out RecyclerView.ViewHolder>>()
    private val analyticsFastAdapter by FastAdapterDelegate { listOf(analyticsItemAdapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every key is read here once, so a missing non-null key fails when the screen is created
        // rather than later.
        val args = requireArguments()
        presenter.tripId = args.getLong("trip_id")
        presenter.isRusPassportAvailable = args.getBoolean("key_rus_passport_available")
        // An absent image key becomes an empty string rather than null.
        presenter.hotelImage = args.getString("hotel_image", "")
        presenter.requestId = args.getLong("request_id")
        presenter.variantId = args.getLong("variant_id")
        // The !! calls throw NullPointerException when "filtering", "variant_name",
        // "variant_description" or "room" is missing from the arguments.
        presenter.searchFilter = args.getParcelable<HotelSearchFilter>("filtering")!!
        presenter.variantName = args.getString("variant_name")!!
        presenter.variantDescription = args.getString("variant_description")!!
        presenter.ratingStars = args.getInt("variant_rating_stars")
        presenter.ratingNumber = args.getDouble("variant_rating_number")
        presenter.selectedRoom = args.getParcelable<HotelRoom>("room")!!
        // The times are passed as seconds since midnight, so 50400 becomes 14:00 and a missing key
        // gives 0, which is midnight; values outside 0..86399 make ofSecondOfDay throw
        // DateTimeException.
        presenter.checkInTime = args.getInt("check_in_time_sec").let { LocalTime.ofSecondOfDay(it.toLong()) }
        presenter.checkOutTime = args.getInt("check_out_time_sec").let { LocalTime.ofSecondOfDay(it.toLong()) }
        passengerFastAdapter.attachDefaultListeners = true
    }

    /**
     * Builds the list item for one room, wiring three callbacks that open selector sheets or the
     * document editor for a passenger in that room.
     */
    private fun createPassengersAdapter(passengerList: List<Passenger>, roomIndex: Int): HotelRoomEditItem {
        val onPassengerSelect: (Long, PassengerEditItem) -> Unit = { _, item ->
            val model = item.passenger
            if (model != null) {
                // Guest swapping is allowed only when the search filter permits it; otherwise a
                // tap does nothing, and a tap on an item without a passenger is ignored as well.
                if (presenter.searchFilter.canSelectGuestForRoom) {
                    // The tapped passenger is stored first so the presenter knows which guest the
                    // selector's answer replaces.
                    presenter.selectedPassenger = model
                    val tag = GuestSelectorBottomSheetFragment::class.simpleName
                    val args = bundleOf("selected_guest" to model, "list" to presenter.guests)
                    (instantiateFragment(
                        GuestSelectorBottomSheetFragment::class,
                        childFragmentManager.fragmentFactory,
                        requireContext().classLoader,
                        args
                    ) as GuestSelectorBottomSheetFragment).show(childFragmentManager, tag)
                }
            }
        }

        // The !! throws when the tapped item carries no passenger.
        val onDocumentClick: (PassengerEditItem) -> Unit = { item ->
            val model = item.passenger!!
            val documents = model.documents
            if (documents.isNotEmpty()) {
                val tag = DocumentSelectorBottomSheetFragment::class.simpleName
                val args = bundleOf(
                    "user_id" to model.passengerId,
                    "documents_list" to documents,
                    "key_selected_document" to model.selectedDocument,
                    "country_list" to presenter.countries,
                    "avail_document_types" to (item.model?.let {
                        // The allowed types are sent as a list of ids, or as null when the item
                        // has no model or the presenter has no type list.
                        presenter.availableDocumentTypes?.map { documentType -> documentType.id }
                    })
                )
                (instantiateFragment(
                    DocumentSelectorBottomSheetFragment::class,
                    childFragmentManager.fragmentFactory,
                    requireContext().classLoader,
                    args
                ) as DocumentSelectorBottomSheetFragment).show(childFragmentManager, tag)
            } else {
                // The passenger has no documents yet: wait for the editor to save one
                presenter.resultBus.unsubscribe(presenter.documentSavedListener)
                // The listener is removed and then added again, so repeated taps on a passenger
                // without documents leave it registered once before the editor opens.
                presenter.resultBus.subscribe(AppEvent.NoArgsParam6::class, presenter.documentSavedListener)
                // The editor replaces this screen, and "is_from_service" marks that it was opened
                // from a booking flow.
                viewModel.replaceWith(
                    fragmentScreen(
                        ProfileDocumentsEditorFragment::class,
                        "user_id" to model.passengerId,
                        "country_list" to presenter.countries,
                        "is_from_service" to true
                    )
                )
            }
        }

        // Opens the violations sheet for this passenger, passing only their restrictions.
        val onPassengerRemove: (Passenger) -> Unit = { passenger ->
            val tag = AlleVoViolationsBottomSheetFragment::class.simpleName
            val args = bundleOf("travel_policy" to passenger.alleVoRestrictions)
            (instantiateFragment(
                AlleVoViolationsBottomSheetFragment::class,
                childFragmentManager.fragmentFactory,
                requireContext().classLoader,
                args
            ) as AlleVoViolationsBottomSheetFragment).show(childFragmentManager, tag)
        }

        // The third argument is true when there are more guests than rooms, for example 3 guests
        // in 2 rooms, and false for 2 guests in 2 rooms.
        return HotelRoomEditItem(
            passengerList,
            presenter.selectedRoom,
            presenter.searchFilter.roomCount < presenter.guests.size,
            onPassengerSelect,
            onDocumentClick,
            onPassengerRemove
        ).also { it.identifier = roomIndex.toLong() }
    }

    /**
     * Builds the room items from the guest list; with rooms equal to 1, every guest goes into one
     * item.
     */
    override fun populateAgeGuests(guests: List<Passenger>, rooms: Int) {
        val items = if (rooms == 1) listOf(createPassengersAdapter(guests, 0))
        else {
            // Split guests evenly between rooms, the first rooms take the remainder
            val itemsList = mutableListOf<HotelRoomEditItem>()
            // For example, 5 guests in 2 rooms gives step 2 and remainder 1.
            val step = guests.size / rooms
            // A rooms value of 0 makes the division above throw ArithmeticException.
            var remainder = guests.size % rooms
            var fromIndex = 0

            (0 until rooms).forEach {
                // Continuing the example, room 0 covers indices 0 to 3 (3 guests) and uses up the
                // remainder, then room 1 covers 3 to 5 (2 guests); with fewer guests than rooms,
                // the last rooms get empty lists.
                val toIndex = fromIndex + step + if (remainder > 0) 1 else 0
                // subList returns a view backed by guests, so each item sees that part of the
                // caller's list rather than a copy.
                itemsList.add(createPassengersAdapter(guests.subList(fromIndex, toIndex), it))
                if (remainder > 0) remainder--
                fromIndex = toIndex
            }
            itemsList
        }
        // Replaces all room items at once; their identifiers are the room indices.
        passengerItemAdapter.setNewList(items)
    }

    /**
     * Sets up the pre-approval block; an empty list shows the "no approved trips" hint and
     * disables the trip selector.
     */
    fun populatePreapprovalFields(list: List<TripPreApproved>) {

        val hint = if (list.isNotEmpty()) R.string.trip_creation_trip_select_hint
        else R.string.trip_creation_no_approved_trips

        with(binding.preapprovalView) {
            showWithDelay()
            setCompanyName(presenter.searchFilter.companyName.orEmpty())
            setTripSelectorHint(hint)
            setTripSelectorEnabled(list.isNotEmpty())
            val selectedItem = presenter.searchFilter.selectedPreApprovedTrip
            // The view is first drawn with the selection already held in the search filter.
            update(selectedItem, presenter.backDispatcher)

            // The sheet gets the list captured here and the selection current at click time, so it
            // opens with the latest choice marked.
            setOnTripSelectorClickListener {
                val tag = PreApprovedTripSelectorBottomSheetFragment::class.simpleName
                val args = bundleOf(
                    "trip" to list,
                    "selected_trip" to presenter.searchFilter.selectedPreApprovedTrip
                )
                (instantiateFragment(
                    PreApprovedTripSelectorBottomSheetFragment::class,
                    childFragmentManager.fragmentFactory,
                    requireContext().classLoader,
                    args
                ) as PreApprovedTripSelectorBottomSheetFragment).show(childFragmentManager, tag)
            }
        }
    }

    /**
     * Redraws the block from the presenter's current selection.
     */
    fun updatePreapprovalField(approved: TripPreApproved?) {
        with(binding.preapprovalView) {
            update(presenter.searchFilter.selectedPreApprovedTrip, presenter.backDispatcher)
        }
    }

    override fun populateTripDates(checkIn: LocalDate?, checkOut: LocalDate?) {
        with(datesBinding) {
            // A null date leaves the text empty, because the safe call yields null.
            checkInTextView.text = checkIn?.formatTemporal("dd.MM.yyyy")
            checkOutTextView.text = checkOut?.formatTemporal("dd.MM.yyyy")
        }
    }

    /**
     * Attaches adapters and click handlers; every handler calls the presenter or navigation, and
     * this view keeps no booking state of its own.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.applyInsets(true)

            applyWindowInsets(view, variantCostContainer)

            with(tripCompanyAnalyticsListView) {
                adapter = analyticsFastAdapter
                addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
            }

            with(variantPassengersContainer) {
                with(passengersRecyclerView) {
                    adapter = passengerFastAdapter
                    addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
                }
            }

            // A room marked not available is still bookable, but the button is greyed and reads
            // "on request" instead of "book".
            val tripExpired = presenter.selectedRoom.roomDetails.isAvailable.not()
            if (tripExpired) variantBookButton.applyTextColor(R.color.inactiveButton)
            variantBookButton.text =
                if (tripExpired) stringOf(R.string.on_request) else stringOf(R.string.book)

            tripDigestBinding.changeButton.setOnClickListener { presenter.selectResponsiblePerson() }

            variantBookButton.setOnClickListener { presenter.createTrip() }

            // The comment is trimmed and stored on every edit; it becomes null only if the
            // editable is null.
            hotelCommentInputView.doAfterTextChanged { presenter.comment = it?.toString()?.trim() }

            // Runs when the duplicate-trip dialog returns a result: a new trip is booked straight
            // away, otherwise the passengers are set in a coroutine in the presenter's scope.
            setResultListener("duplicate_key") { if (presenter.isTripNew) presenter.bookTicket() else presenter.presenterScope.launch { presenter.setPassengers() } }

            // The check-in and check-out fields open the same calendar with index 0 or 1.
            datesBinding.checkInTextView.setOnClickListener { presenter.viewingCheckIn() }
            datesBinding.checkOutTextView.setOnClickListener { presenter.viewingCheckOut() }

            with(toolbar) {
                setTitle(R.string.service_registration)
                isModal(true)
                setNavigationOnClickListener {
                    viewModel.back()
                }
            }
        }
    }

    /**
     * Hides or shows the whole dates card, not just its text fields.
     */
    override fun showDatePicker(isVisible: Boolean) {
        datesBinding.root.setVisible(isVisible)
    }

    override fun populateVariant(
        hotelName: String,
        hotelAddress: String,
        stars: Int,
        rating: Double,
        room: HotelRoom,
        filtering: HotelSearchFilter,
        checkInTime: LocalTime,
        checkOutTime: LocalTime
    ) {

        // The numeric rating is turned into a Rating object only to get its display text; the star
        // bar uses the separate stars value.
        val ratingObj = Rating.createFromRating(rating)
        with(binding) {
            hotelVariantNameView.text = hotelName
            hotelVariantDescriptionView.text = hotelAddress
            hotelVariantRatingBar.rating = stars.toFloat()
            serviceRatingDescView.text = ratingObj.getRatingString(requireContext())
            // Hardware bitmaps are turned off in Coil so the loaded image is kept as a software
            // bitmap.
            hotelVariantImageView.load(presenter.hotelImage) { allowHardware(false) }

            hotelRoomNameView.text = room.name
            // Times show as HH:mm, for example 14:00, inside the "check-in after" and "check-out
            // before" strings.
            hotelVariantCheckInTimeView.text =
                formatStringOf(
                    R.string.service_checkin_after,
                    checkInTime.formatTemporal("HH:mm")
                )
            hotelVariantCheckOutTimeView.text =
                formatStringOf(
                    R.string.service_checkout_before,
                    checkOutTime.formatTemporal("HH:mm")
                )

            // Dates here show day and month only; a null date leaves the view empty.
            hotelVariantCheckInDateView.text = filtering.checkInDate?.formatTemporal("dd.MM")
            hotelVariantCheckOutDateView.text = filtering.checkOutDate?.formatTemporal("dd.MM")
            hotelVariantDurationView.text = filtering.nightsTotal(resources)

            val roomDetails = room.roomDetails
            // Meal is blue when the room includes a meal and grey otherwise; cancellation uses the
            // same two colours when it is available or not.
            val mealColor = resources.getColor(
                if (roomDetails.hasMeal) R.color.iconBlueLight
                else R.color.inactiveButton,
                null
            )

            val cancellationColor = resources.getColor(
                if (roomDetails.isCancellationAvailable.not()) R.color.inactiveButton
                else R.color.iconBlueLight,
                null
            )

            hotelRoomMealIndicatorView.setTextColor(ColorStateList.valueOf(mealColor))
            // When there is no meal description, the "no meal" string is shown regardless of
            // hasMeal.
            hotelRoomMealIndicatorView.text = roomDetails.mealDescription
                ?: stringOf(R.string.service_hotel_no_meal)

            // With a limit date, the text reads "cancel until" plus date and time in the current
            // app locale; without one, it falls back to the lowercased "no cancellation" string.
            hotelRoomRefundIndicatorView.text =
                roomDetails.cancellationLimitDate?.let {
                    formatStringOf(
                        R.string.service_cancel_untill,
                        it.formatDateTimeWithLocale("dd.MM.yyyy HH:mm", LocaleManager.getCurrentLocale())
                    )
                } ?: stringOf(R.string.hotel_room_cancellation_none).lowercase()

            hotelRoomRefundIndicatorView.setTextColor(ColorStateList.valueOf(cancellationColor))
        }
    }

    override fun populateCompany(id: Long, companyName: String, desiredParticipantsCount: Int) {
        tripDigestBinding.companyNameView.text = companyName
    }

    /**
     * Finds the item by analytic id; an id that is not in the list is ignored.
     */
    override fun updateAnalytic(selection: CompanyAnalyticSelection) {
        when (val item = analyticsFastAdapter.getItemById(selection.analyticId)?.first) {
            is CompanyAnalyticItem -> {
                // A list analytic stores the chosen index and the whole list is redrawn; a text
                // analytic only gets its value, with no redraw.
                item.selectedFieldIndex = selection.listId
                analyticsFastAdapter.notifyAdapterDataSetChanged()
            }
            is CompanyAnalyticTextItem -> {
                item.currentValue = selection.analyticValue
            }
        }
    }

    override fun populateAnalytics(analytics: List<CompanyAnalytic>) {
        // Each analytic becomes a selector item for LIST fields or a text item for STRING fields.
        val items: List<IItem<out RecyclerView.ViewHolder>> = analytics.map {
            when (it.fieldType) {
                CompanyAnalytic.FieldType.LIST -> CompanyAnalyticItem(
                    it,
                    { analyticId, title, values, selectedField, value ->
                        val tag = CompanyAnalyticsFieldSelectorFragment::class.simpleName
                        // The picker gets the current field and value so it can open with the
                        // existing choice marked.
                        val args = bundleOf(
                            "analytic_id" to analyticId,
                            "analytic_name" to title,
                            "analytic_fields" to values,
                            "selected_field" to selectedField,
                            "field_value" to value
                        )
                        (instantiateFragment(
                            CompanyAnalyticsFieldSelectorFragment::class,
                            childFragmentManager.fragmentFactory,
                            requireContext().classLoader,
                            args
                        ) as CompanyAnalyticsFieldSelectorFragment).show(childFragmentManager, tag)
                    }
                )
                // Every text change is sent to the presenter right away; a blank text is sent with
                // listId -1 and any other text with 0.
                CompanyAnalytic.FieldType.STRING -> CompanyAnalyticTextItem(
                    it,
                    { analyticId, text ->
                        presenter.setAnalyticSelection(
                            CompanyAnalyticSelection(
                                analyticId = analyticId,
                                analyticValue = text,
                                listId = if (text.isBlank()) -1L else 0L
                            )
                        )
                    }
                )
            }
        }
        analyticsItemAdapter.setNewList(items)
        // The card is shown only for a new trip that has at least one analytic.
        binding.analyticsCardView.root.setVisible(presenter.isTripNew && analytics.isNotEmpty())
    }

    override fun showBookingProgress() {
        binding.bookingProgressView.apply {
            show(false)
            // launchWhenStarted holds the countdown until the lifecycle reaches STARTED and
            // suspends it while the lifecycle is below that state.
            lifecycleScope.launchWhenStarted {
                startCountDown()
            }
        }
    }

    override fun hideBookingProgress() {
        binding.bookingProgressView.hide(false)
    }

    override fun openAcceptationDialog(duplicates: List<CalteVexModel>) {
        // The general progress view is hidden first so it does not stay over the dialog.
        hideProgress()
        val tag = DuplicateTravelDialog::class.simpleName
        // Drop a dialog that is still shown before opening a new one
        childFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
        // The dialog's result comes back under "duplicate_key" to the listener set in
        // onViewCreated.
        val args = bundleOf("duplicate_bundle_key" to duplicates)
        (instantiateFragment(
            DuplicateTravelDialog::class,
            childFragmentManager.fragmentFactory,
            requireContext().classLoader,
            args
        ) as DuplicateTravelDialog).show(childFragmentManager, tag)
    }

    /**
     * Fills the responsible-person card and shows the whole card only for a new trip.
     */
    override fun updateResponsiblePerson(responsiblePerson: UserProfile) {
        with(tripDigestBinding) {
            // Only an explicit false enables the change button, so a null isCompanyTrip disables
            // it too.
            changeButton.isEnabled = presenter.isCompanyTrip == false
            with(fioView) {
                text = responsiblePerson.fio
                // For a company trip, all compound drawables are removed from the name; a null or
                // false value keeps them.
                if (presenter.isCompanyTrip == true) setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
            with(initialsView) {
                text = responsiblePerson.userInitialsFirstLetter
                setBackgroundResource(responsiblePerson.gender.background)
            }
        }
        binding.tripDigestCardView.root.setVisible(presenter.isTripNew)
    }

    override fun showProgress() {
        binding.progressView.show(false)
    }

    override fun hideProgress() {
        binding.progressView.hide()
    }

    /**
     * Once the presenter reports the trip as created, the screen closes.
     */
    override fun onCreated() {
        viewModel.back()
    }

    override fun showPreapprovalFields(preapprovedTrips: List<TripPreApproved>) = populatePreapprovalFields(preapprovedTrips)

    override fun populatePreApprovedTrip(trip: TripPreApproved?) = updatePreapprovalField(trip)

    /**
     * Index 0 is check-in and opens at the trip's check-in date.
     */
    private fun HotelVariantCheckoutPresenter.viewingCheckIn() = openCalendar(0, tripCheckInDate)

    /**
     * Index 1 is check-out; with no check-out date yet, it opens at the check-in date.
     */
    private fun HotelVariantCheckoutPresenter.viewingCheckOut() = openCalendar(1, tripCheckOutDate ?: tripCheckInDate)

    /** The calendar answers with a SearchParam.DateParam whose count is the index. */
    private fun openCalendar(index: Int, date: LocalDate?) {
        // Dates are sent as epoch days, so 1970-01-02 is 1; only the check-out picker gets a
        // minimum date, equal to the check-in day.
        val tag = CalendarSelectorBottomSheetFragment::class.simpleName
        (instantiateFragment(
            CalendarSelectorBottomSheetFragment::class,
            childFragmentManager.fragmentFactory,
            requireContext().classLoader,
            bundleOf(
                "default_date" to date?.toEpochDay(),
                "min_date" to (if (index == 1) presenter.tripCheckInDate?.toEpochDay() else null),
                "service_type" to ServiceType.HOTEL,
                "multi_point_index" to index
            )
        ) as CalendarSelectorBottomSheetFragment).show(childFragmentManager, tag)
    }
}
