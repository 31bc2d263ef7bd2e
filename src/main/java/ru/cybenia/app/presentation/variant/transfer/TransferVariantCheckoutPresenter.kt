/*
 * Backs a transfer checkout screen: it keeps the form's state in fields and in the immutable
 * `filtering` copy, pushes each change to the `BookingView`, and on the book action validates
 * everything before launching a booking coroutine. Koin injects the use cases, and getters expose
 * them so the helper tasks launched in `presenterScope` can call back into the presenter. Choices
 * made on other screens (country, analytic, pre-approved trip, dates, employees) come back over
 * the `EventBus`, either to `onEvent` or to handler objects that the click methods subscribe.
 * `filtering` and `tripId` must be set before the view first attaches.
 */
package ru.cybenia.app.presentation.variant.transfer

import app.ui.avia.PresenterActionHandler
import app.usecase.analytics.CompanyAnalyticsUseCase
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import app.presentation.events.CheckoutEventHandler
import app.presentation.events.ServiceEventHandler
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import app.data.resources.LoadAllCities
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant
import ru.cybenia.app.global.presentation.BasePresenter
import service.arbitrary.PresenterEventHandler
import transfer.checkout.tasks.BookingView
import transfer.checkout.tasks.LoadCountryListCoroutine
import transfer.checkout.tasks.PreapprovalChecker
import transfer.checkout.tasks.UserProfileLoader
import transfer2.TransferSearchUseCase
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import app.trip.AddPassengersToTripUseCase
import app.trip.TripUpdateUseCase
import java.time.LocalDate
import java.time.LocalTime
import kotlin.properties.Delegates
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.transfer.TransferVariantPlace
import transfer.checkout.tasks.bookTransferCoroutine
import transfer.checkout.tasks.setPassengersToTrip
import org.koin.core.component.get
import prefs.PrefsWrapper

@InjectViewState
class TransferVariantCheckoutPresenter : BasePresenter<BookingView>(), EventBus.Listener {
    /**
     * Null until set by whoever opens the screen; `onFirstViewAttach` only populates the variant
     * when present, and `onBookClicked` reads its place types, so with null neither place requires
     * extra info.
     */
    var transferVariant: TransferVariant? = null
    /**
     * Replaced wholesale via `copy` on every edit rather than mutated; reading it before
     * assignment throws `UninitializedPropertyAccessException`, which `onFirstViewAttach` would
     * hit at once.
     */
    lateinit var filtering: TransferSearchFilter
    /**
     * In `onBookClicked`, true means a new trip must have `selectedPreApprovedTrip`, and with
     * `isSubmitting` false a failed check shows the "trip approved not found" message.
     */
    var isLoading = false
    var isSubmitting = false
    /**
     * Only when true (and the trip is new) are `departureDate` and `returnDate` required to book.
     */
    var isCheckoutEnabled = false

    var selectedOptionIndex = 0

    /**
     * Offered by `onPhoneCodeClicked` as the choices for the country selector.
     */
    var countries = listOf<Country>()
    val onBackPressedDispatcher = CurrencySymbolDelegate()

    /**
     * Ids that must all appear as keys in `analyticSelections` before a new trip without
     * pre-approval can be booked.
     */
    var tripIds = listOf<Long>()

    /**
     * Keyed by analytic id; re-selecting an analytic replaces its value but keeps its original
     * position in this linked map.
     */
    val analyticSelections = linkedMapOf<Long, CompanyAnalyticSelection>()

    val dataSource = CheckoutEventHandler(this, 5)

    val sessionController = ServiceEventHandler(this, 5)

    val paymentResultHandler = PresenterEventHandler(this, 6)

    @JvmField val bookingSubscriber = PresenterActionHandler(this, 7)

    val eventBusService: TripDefaultsUseCase by inject()
    private val tripServiceA: GetPreApprovedTripsUseCase by inject()
    private val tripServiceB: CompanyAnalyticsUseCase by inject()
    private val tripServiceC: AddPassengersToTripUseCase by inject()
    private val tripServiceD: PreapprovalDataUseCase by inject()
    private val tripServiceE: LoadAllCities by inject()
    private val tripServiceF: GetUserProfileUseCase by inject()
    private val tripServiceG: TripUpdateUseCase by inject()
    private val tripServiceH: TransferSearchUseCase by inject()
    val eventBus: EventBus by inject()
    val loggerService: ErrorReporter by inject()
    private val analyticsService: SystemMessageSender by inject()

    /**
     * Reads `tripId`, so it throws until `tripId` is assigned; a pre-approved trip arriving in
     * `onEvent` sets `tripId` and can turn this false.
     */
    val isNewTrip get() = tripId == 0L

    @JvmField var departureDate: LocalDate? = null

    @JvmField var returnDate: LocalDate? = null

    var pickupDate: LocalDate? = null

    var dropoffDate: LocalDate? = null

    var pickupTime: LocalTime? = null

    var dropoffTime: LocalTime? = null

    var email: String = ""

    var comment: String = ""

    var phone: String = ""

    var userProfile: UserProfile? = null

    var passengers: List<Passenger> = listOf()
        set(value) {
            field = value
        }

    /**
     * `Delegates.notNull` makes any read before the first write throw `IllegalStateException`.
     */
    var tripId: Long by Delegates.notNull()

    var currencySymbol: String by Delegates.notNull()

    var saveForLater: Boolean? = null

    override fun onEvent(
        e: SearchParam
    ) {
        when (e) {
            is SearchParam.PreApprovedTripParam -> {
                // The trip id and the filter are both updated before the view is told, so later
                // booking treats the screen as an existing trip when the id is non-zero.
                tripId = e.trip.tripId
                filtering = filtering.copy(selectedPreApprovedTrip = e.trip)
                viewState.populatePreApprovedTrip(filtering.selectedPreApprovedTrip)
            }

            is SearchParam.CountryParam -> {
                viewState.populatePhoneCode(e.country)
            }

            is SearchParam.AnalyticSelectionParam -> {
                onAnalyticSelected(e.selection)
            }

            else -> {}
        }
    }

    // Used from the launched coroutines: hides both progress indicators and shows the message
    fun reportError(
        errorMessage: String
    ) {
        viewState.hideProgress()
        viewState.hideBookingProgress()
        analyticsService.alert(errorMessage)
    }

    /**
     * A `listId` of -1 means the analytic was cleared: e.g. a selection with analyticId 3 and
     * listId -1 removes key 3, so a `tripIds` list containing 3 blocks booking again.
     */
    fun onAnalyticSelected(
        selection: CompanyAnalyticSelection
    ) {
        if (selection.listId != -1L) {
            analyticSelections[selection.analyticId] = selection
        } else {
            analyticSelections.remove(selection.analyticId)
        }
        viewState.updateAnalytic(selection)
    }

    /**
     * Index 0 sets `pickupTime`, 1 sets `dropoffTime`; any other index stores nothing but still
     * updates the view.
     */
    fun setTime(
        time: LocalTime,
        index: Int
    ) {
        when (index) {
            0 -> pickupTime = time
            1 -> dropoffTime = time
        }
        viewState.populateTime(time, index)
    }

    fun applyUserProfile(
        profile: UserProfile
    ) {
        userProfile = profile
        filtering = filtering.copy(responsiblePerson = profile.getLastNameAndInitials())
        // The phone is taken from the profile just stored, so a profile without a phone leaves
        // `contactPhone` blank and `onBookClicked` refuses to book until one is typed.
        phone = userProfile?.phone ?: ""
        filtering = filtering.copy(contactPhone = phone)
        viewState.updateResponsiblePerson(profile)
    }

    override fun onDestroy() {
        // Removes the presenter's and its handlers' subscriptions before the presenter is torn down.
        eventBus.unsubscribe(this)
        eventBus.unsubscribe(paymentResultHandler)
        eventBus.unsubscribe(bookingSubscriber)
        eventBus.unsubscribe(sessionController)
        eventBus.unsubscribe(dataSource)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Определяем пассажира и загружаем его профиль
        filtering.passengers.firstOrNull()?.let { passenger ->
            presenterScope.launch {
                UserProfileLoader(
                    this@TransferVariantCheckoutPresenter,
                    passenger.passengerId
                )
            }
        }

        passengers = filtering.passengers

        transferVariant?.let { tariff ->
            viewState.populateVariant(tariff)
        }

        viewState.populatePassengerContainers(passengers)

        // The pre-approval check runs only for new trips, i.e. `tripId` 0.
        if (isNewTrip) {
            presenterScope.launch {
                PreapprovalChecker(this@TransferVariantCheckoutPresenter)
            }
        }

        presenterScope.launch {
            LoadCountryListCoroutine(this@TransferVariantCheckoutPresenter)
        }

        // Country, analytic and pre-approved-trip results go to `onEvent`; dates start out routed
        // to `paymentResultHandler`, the same handler `onDateClicked` uses.
        eventBus.subscribe(
            SearchParam.CountryParam::class, this
        )

        eventBus.subscribe(
            SearchParam.AnalyticSelectionParam::class, this
        )

        eventBus.subscribe(
            SearchParam.PreApprovedTripParam::class, this
        )

        eventBus.subscribe(
            SearchParam.DateParam::class, paymentResultHandler
        )
    }


    var searchFilter: TransferSearchFilter
        get() = filtering
        set(value) { filtering = value }

    /**
     * These getters let the helper tasks reach the private injected use cases.
     */
    val getTripPreapprovalListUseCase get() = tripServiceA
    val getCompanyAnalyticsUseCase get() = tripServiceB
    val getPreapprovalDataUseCase get() = tripServiceD
    val countryListUseCase get() = tripServiceE

    /** A user's profile; null asks for the signed-in user. */
    suspend fun getUserProfileUseCase(id: Long?) = tripServiceF(id ?: get<PrefsWrapper>().getUserId().get())

    fun showError(message: String) = reportError(message)

    val updateTripUseCase get() = tripServiceG
    val bookTransferUseCase get() = tripServiceH
    val addPassengersToTripUseCase get() = tripServiceC

    /** The contact phone's calling code and number as typed on the screen. */
    var phoneCode: String = ""
    var phoneNumber: String = ""

    /** The currency the pre-approved trips' budgets are shown in. */
    val isPreApprovalRequired: String get() = onBackPressedDispatcher.symbol

    fun onCLickBack() = viewState.close()

    fun onPhoneCodeClicked() = viewState.showCountrySelector(countries)

    /** The driver's contact is one of the passengers; the chosen one's profile fills the contact fields. */
    fun onContactPersonClicked() {
        // Re-subscribing after unsubscribing leaves `sessionController` with one subscription for
        // the employee that comes back; the passengers' ids go to the selector.
        eventBus.unsubscribe(sessionController)
        eventBus.subscribe(SearchParam.UserProfileParam::class, sessionController)
        viewState.showEmployeeSelector(filtering.companyId ?: 0L, false, passengers.map { it.passengerId }.toLongArray())
    }

    /** The trip's responsible person, chosen among the company's active employees. */
    fun onResponsiblePersonClicked() {
        eventBus.unsubscribe(dataSource)
        eventBus.subscribe(SearchParam.UserProfileParam::class, dataSource)
        // Passes the current responsible person's id, or 0 when no profile is loaded yet.
        viewState.showEmployeeSelector(filtering.companyId ?: 0L, true, longArrayOf(userProfile?.id ?: 0L))
    }

    /** 0 picks the pickup date, 1 the drop-off date (not before the pickup). */
    fun onDateClicked(index: Int) {
        // Both date handlers are dropped first so the calendar's result reaches only
        // `paymentResultHandler`, not `bookingSubscriber` left from `onPickDatesClicked`.
        eventBus.unsubscribe(bookingSubscriber)
        eventBus.unsubscribe(paymentResultHandler)
        eventBus.subscribe(SearchParam.DateParam::class, paymentResultHandler)
        // The drop-off calendar starts at the existing drop-off date, falling back to the pickup
        // date, with the pickup date as its lower bound.
        if (index == 0) viewState.showCalendar(pickupDate, null, ServiceType.TRANSFER, 0)
        else viewState.showCalendar(dropoffDate ?: pickupDate, pickupDate, ServiceType.TRANSFER, 1)
    }

    /** The new trip's dates: the departure first, then the return (not before the departure). */
    fun onPickDatesClicked() {
        eventBus.unsubscribe(paymentResultHandler)
        eventBus.unsubscribe(bookingSubscriber)
        eventBus.subscribe(SearchParam.DateParam::class, bookingSubscriber)
        // With no departure, or with both dates already set, picking restarts at the departure;
        // only when a departure exists without a return is the return picked, bounded by the
        // departure.
        if (departureDate == null || returnDate != null) viewState.showCalendar(departureDate, null, ServiceType.UNKNOWN, 0)
        else viewState.showCalendar(returnDate, departureDate, ServiceType.UNKNOWN, 1)
    }

    /** 0 picks the pickup time, 1 the drop-off time; the picked time comes back through [setTime]. */
    fun onTimeClicked(index: Int) = viewState.showTimePicker(index)

    fun onPhoneNumberChanged(typed: String) {
        val number = typed.trim()
        phoneNumber = number
        // E.g. code "+1" and typed " 555 " give phone "+1555"; a blank entry clears the phone
        // entirely rather than leaving only the code.
        phone = if (number.isBlank()) "" else phoneCode + number
        filtering = filtering.copy(contactPhone = phone)
    }

    fun onStartFirstChanged(typed: String) {
        val text = typed.trim()
        // `info` is a pair: this replaces its first part and keeps the second; the three methods
        // below do the same for the other parts.
        filtering = filtering.copy(startInfo = filtering.startInfo.copy(info = text to filtering.startInfo.info.second))
    }

    fun onStartSecondChanged(typed: String) {
        val text = typed.trim()
        filtering = filtering.copy(startInfo = filtering.startInfo.copy(info = filtering.startInfo.info.first to text))
    }

    fun onEndFirstChanged(typed: String) {
        val text = typed.trim()
        filtering = filtering.copy(finishInfo = filtering.finishInfo.copy(info = text to filtering.finishInfo.info.second))
    }

    fun onEndSecondChanged(typed: String) {
        val text = typed.trim()
        filtering = filtering.copy(finishInfo = filtering.finishInfo.copy(info = filtering.finishInfo.info.first to text))
    }

    /** Checks the required fields, then books: a new trip is created first, an existing one gets the passengers. */
    fun onBookClicked() {
        val startType = transferVariant?.startPlace?.type
        val finishType = transferVariant?.finishPlace?.type
        val additional = TransferVariantPlace.TransferVariantType.listForAdditionalInfo
        // A new trip needs a pre-approved trip while pre-approval applies, else a responsible person and the required analytics.
        val isTripChosen = !(isNewTrip && (if (isLoading) filtering.selectedPreApprovedTrip == null
            else userProfile == null || !analyticSelections.keys.containsAll(tripIds)))
        val isDatesChosen = if (isCheckoutEnabled && isNewTrip) departureDate != null && returnDate != null else true
        // Start info is required only for place types in `listForAdditionalInfo`, and then both
        // parts must be non-blank.
        val isStartInfoChosen = startType !in additional ||
            filtering.startInfo.info.let { it.first.isNotBlank() && it.second.isNotBlank() }
        val isFinishInfoChosen = finishType !in additional || filtering.finishInfo.info.let {
            // For a finish of type AIRPORT only the first part is needed, e.g. ("X1", "") passes;
            // other listed types need both parts.
            it.first.isNotBlank() && (finishType == TransferVariantPlace.TransferVariantType.AIRPORT || it.second.isNotBlank())
        }
        // Drop-off date and time are demanded only when both the start and finish types are in the
        // additional-info list.
        val isDropOffChosen = !(finishType in additional && startType in additional) || (dropoffDate != null && dropoffTime != null)
        if (isTripChosen && pickupDate != null && pickupTime != null && isStartInfoChosen && isFinishInfoChosen &&
            isDropOffChosen && filtering.responsiblePerson.isNotBlank() && filtering.contactPhone.isNotBlank() && isDatesChosen
        ) {
            // An existing trip first gets its passengers; `onPassengersSetToTrip` then continues
            // with the booking.
            presenterScope.launch { if (isNewTrip) bookTransferCoroutine() else setPassengersToTrip() }
        } else if (isLoading && filtering.selectedPreApprovedTrip == null && !isSubmitting) {
            analyticsService.showMessage(R.string.trip_approved_not_found)
        } else {
            analyticsService.showMessage(R.string.message_trip_create_fields_invalid)
        }
    }

    /** The passengers are on the trip: the transfer is booked into it. */
    suspend fun onPassengersSetToTrip() = bookTransferCoroutine()

    companion object {
        /** The delegated properties, as the event handlers written in Java read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(TransferVariantCheckoutPresenter::tripId, TransferVariantCheckoutPresenter::currencySymbol)

        // The same array as `delegatedProperties`, under a second name.
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = delegatedProperties
    }
}
