/*
 * Drives the bus checkout screen. It gathers the trip's dates, passengers' documents and seats,
 * analytic selections and a pre-approved trip from EventBus events, keeping them in `filter`,
 * `seatNumbers`, `selectedAnalytics` and the date fields, and redraws the view after each change.
 * On first attach it passes itself to jobs that load the bus scheme, the country list and, for a
 * new trip, the pre-approval check, then subscribes to events. Booking first creates a trip when
 * `tripId` is 0 and then selects seats on it. `tripId`, `variant` and `filter` must be set before
 * the view first attaches.
 */
package ru.cybenia.app.presentation.variant.bus.checkout

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.data.resources.LoadAllCities
import app.events.EventBus
import app.module.SearchParam
import app.profile.usecase.FetchDocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import app.error.ErrorReporter
import app.trip.AddPassengersToTripUseCase
import app.trip.TripUpdateUseCase
import app.ui.avia.PresenterActionHandler
import app.usecase.SelectSeatsUseCase
import app.usecase.GetVariantUseCase
import app.usecase.analytics.CompanyAnalyticsUseCase
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import bus.BusView
import bus.GetBusSchemeJob
import bus.GetCountryListJob
import bus.IsPreapprovalNeededJob
import bus.loadTripDefaults
import either.Either
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import org.koin.core.component.get
import prefs.PrefsWrapper
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.BusVariant
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter
import ru.cybenia.app.domain.model.variant.bus.SeatType
import ru.cybenia.app.global.presentation.BasePresenter
import java.time.LocalDate
import kotlin.properties.Delegates
import service.arbitrary.PresenterEventHandler

@InjectViewState
class BusVariantCheckoutPresenter : BasePresenter<BusView>(), EventBus.Listener {

    /**
     * `inject<T>()` returns a Koin `Lazy`, so each of these dependencies is resolved on its first
     * `.value` access, not when the presenter is built.
     */
    internal val service = inject<FetchDocumentsUseCase>()
    internal val busSeatService = inject<TripDefaultsUseCase>()
    internal val passengerUseCase = inject<GetPreApprovedTripsUseCase>()
    internal val documentService = inject<CompanyAnalyticsUseCase>()
    internal val countryRepository = inject<AddPassengersToTripUseCase>()
    internal val userProfileUseCase = inject<PreapprovalDataUseCase>()
    internal val countryUseCase = inject<LoadAllCities>()
    internal val placesService = inject<GetUserProfileUseCase>()
    internal val bookingDataSource = inject<GetVariantUseCase>()
    /**
     * These `by inject()` delegates also resolve lazily, but they are read as plain properties
     * with no `.value`.
     */
    private val tripUpdateUseCase: TripUpdateUseCase by inject()
    private val bookAviaUseCase: SelectSeatsUseCase by inject()
    val eventBus: EventBus by inject()
    internal val errorHandler = inject<ErrorReporter>()
    val tracker: SystemMessageSender by inject()

    private val currencySymbol: String by CurrencySymbolDelegate()

    /**
     * Reading this before it is assigned throws `IllegalStateException`. A value of 0 means no
     * trip exists yet, which is what `isNewTrip` tests.
     */
    var tripId: Long by Delegates.notNull()
    private var phone: String = ""
    var dateFrom: LocalDate? = null
    var dateTo: LocalDate? = null
    /** The trip calendar opens on the chosen start date. */
    val defaultDate get() = dateFrom
    /**
     * Maps a passenger id to that passenger's chosen seat number. This map is passed unchanged to
     * seat selection.
     */
    @JvmField var seatNumbers: HashMap<Long, Int> = hashMapOf()
    var selectedPassengerIds: List<Long> = emptyList()
    @JvmField var seats: List<SeatType.Seat> = emptyList()
    var userProfile: UserProfile? = null
    var hasPendingUpdate: Boolean? = null
    var isInitialized: Boolean = false
    @JvmField var busPlaces: BusPlaces? = null
    var countries: List<Country> = emptyList()
    var isBookingInProgress: Boolean = false
    var isCompanyBooking: Boolean = false
    private var pendingCount: Int = 0
    /**
     * A linked map keeps insertion order, so the list sent with the trip follows the order in
     * which analytics were first chosen. Replacing an entry keeps its original position.
     */
    val selectedAnalytics: MutableMap<Long, CompanyAnalyticSelection> = linkedMapOf()
    var isSubscribed: Boolean = false
    /**
     * Set only after the trip is created successfully. `bookTicket` reads it to decide whether to
     * announce the trip id.
     */
    private var isTripCreatedHere: Boolean = false
    /**
     * Both must be assigned before `onFirstViewAttach` or any event arrives. Otherwise
     * `UninitializedPropertyAccessException` is thrown.
     */
    lateinit var variant: BusVariant
    lateinit var filter: BusTicketFilter

    val pendingActions: PresenterEventHandler = PresenterEventHandler(this, 4)
    private val pendingCallbacks: PresenterActionHandler = PresenterActionHandler(this, 5)

    private val isNewTrip: Boolean get() = tripId == 0L

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.PreApprovedTripParam -> {
                val trip = event.trip
                // A pre-approved trip with a non-zero id makes `isNewTrip` false, so booking skips
                // trip creation and books straight onto that trip.
                tripId = trip.tripId
                filter = filter.copy(selectedPreApprovedTrip = trip)
                viewState.populatePreApprovedTrip(filter.selectedPreApprovedTrip)
            }
            is SearchParam.DateParam -> {
                // A count of 0 sets the start date and any other count sets the end date. For
                // example, with an end date on the 10th, a new start on the 12th clears the end
                // date, but a start on the 8th keeps it. If the start date is null while an end
                // date is set, `!!` throws.
                if (event.count == 0) {
                    dateFrom = event.date
                    if (dateTo != null && event.date!! > dateTo!!) {
                        dateTo = null
                    }
                } else {
                    dateTo = event.date
                }
                viewState.populateTripDates(dateFrom, dateTo)
            }
            is SearchParam.DocumentListParam -> attachDocuments(event.documents)
            is SearchParam.DocumentParam -> {
                val document = event.document
                // Only the passenger whose id equals the document's non-null `userId` gets the
                // document. A document with a null `userId` changes nothing.
                val newPassengers = filter.passengers.map {
                    if (document.userId != null && it.passengerId == document.userId) {
                        it.copy(selectedDocument = document)
                    } else {
                        it
                    }
                }
                filter = filter.copy(passengers = newPassengers.toMutableList())
                viewState.populatePassengerContainers(filter.passengers)
            }
            is SearchParam.AnalyticSelectionParam -> updateAnalyticSelection(event.selection)
            is SearchParam.BusSeatParam -> {
                val seat = event.seat
                val passengerId = event.orderId
                // Each passenger holds one seat, so a newly picked seat replaces that passenger's
                // earlier one.
                seatNumbers.remove(passengerId)
                seatNumbers[passengerId] = seat.number
                viewState.populatePassengerContainers(filter.passengers)
                // The seat map is redrawn only once the places have been loaded.
                busPlaces?.let { viewState.populateBusSeats(it) }
            }
        }
    }

    private fun updateAnalyticSelection(selection: CompanyAnalyticSelection) {
        // A `listId` of -1 stands for a cleared choice, so the analytic's entry is dropped instead
        // of stored.
        if (selection.listId != -1L) {
            selectedAnalytics[selection.analyticId] = selection
        } else {
            selectedAnalytics.remove(selection.analyticId)
        }
        viewState.updateAnalytic(selection)
    }

    fun bookTicket() {
        viewState.showBookingProgress()
        // The progress view shown above is hidden on both outcomes: by `hideProgress` on success
        // and by `showBookingError` on failure.
        presenterScope.launch {
            val result = performBookingSequence()
            when (result) {
                is Either.Right -> {
                    viewState.hideProgress()
                    // This event is published on every successful booking. The trip id follows
                    // only for a trip created here or a chosen pre-approved trip, so an existing
                    // trip passed in is not announced again.
                    eventBus.publish(SearchParam.NoArgsParam24())
                    if (isTripCreatedHere || filter.selectedPreApprovedTrip != null) {
                        eventBus.publish(SearchParam.LongIdParam(result.value))
                    }
                    viewState.onCreated()
                }
                is Either.Left -> showBookingError(result.error)
            }
        }
    }

    // Creates the trip first when there is none yet, then books the selected seats on it.
    private suspend fun performBookingSequence(): Either<String, Long> {
        val tripResult: Either<String, Long> = if (isNewTrip) {
            // Dates are widened to whole days. A start on the 5th becomes 00:00 on the 5th, and an
            // end on the 7th becomes 23:59 on the 7th. Null dates stay null.
            val dateStart = dateFrom?.atTime(0, 0, 0)
            val dateEnd = dateTo?.atTime(23, 59, 0)
            val updateParams = TripUpdateParams(
                tripId = tripId,
                companyId = filter.companyId!!,
                contactPersonId = userProfile!!.id,
                contactPhone = phone,
                isPrivate = false,
                analyticSelections = selectedAnalytics.values.toList(),
                passengers = filter.passengers,
                startDate = dateStart,
                endDate = dateEnd
            )

            when (val updateResult = tripUpdateUseCase(updateParams)) {
                is Either.Left -> Either.Left(errorHandler.value.awaitErrorMessage(updateResult.error, "updateTripUseCase"))
                is Either.Right -> {
                    // Storing the new id makes `isNewTrip` false. If seat selection then fails, a
                    // retry books onto this trip instead of creating a second one.
                    tripId = updateResult.value
                    isTripCreatedHere = true
                    Either.Right(updateResult.value)
                }
            }
        } else {
            Either.Right(tripId)
        }

        return when (tripResult) {
            is Either.Right -> {
                val newTripId = tripResult.value
                val bookingParams = SelectSeatsUseCase.SelectSeatsParams(
                    newTripId,
                    variant.variantId,
                    filter.passengers,
                    seatNumbers
                )

                when (val bookingResult = bookAviaUseCase(bookingParams)) {
                    is Either.Left -> Either.Left(errorHandler.value.awaitErrorMessage(bookingResult.error as Throwable, "bookAviaUseCase"))
                    is Either.Right -> Either.Right(newTripId)
                }
            }
            is Either.Left -> tripResult
        }
    }

    fun showBookingError(message: String) {
        viewState.hideProgress()
        tracker.alert(message)
    }

    fun attachDocuments(documents: List<Document>) {
        // Passenger objects are changed in place; `filter` itself is not replaced here.
        filter.passengers.forEach { bookingUser ->
            val userDocuments = documents
                .filter { it.userId == bookingUser.passengerId }

            // A passenger with no matching documents keeps their previous list. A passenger whose
            // documents all fail `isValid` ends up with an empty list.
            if (userDocuments.isNotEmpty()) {
                bookingUser.documents = userDocuments
                    .map { document ->
                        if (DocumentType.foreign().contains(document.type)) {
                            // If countries have not loaded yet or no id matches, `firstOrNull`
                            // gives null and the document's country is set to null.
                            countries.firstOrNull { it.id == document.countryId }.let {
                                document.copy(country = it)
                            }
                        } else {
                            document
                        }
                    }
                    .filter { it.isValid }
            }
        }

        viewState.populatePassengerContainers(filter.passengers)
    }

    fun applyUserProfile(userProfile: UserProfile?) {
        this.userProfile = userProfile
        // A missing profile or phone leaves an empty string, which is sent as the trip's contact
        // phone.
        phone = userProfile?.phone ?: ""
        viewState.updateResponsiblePerson(userProfile)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // These jobs are launched independently and nothing waits on them. The variant is shown
        // without waiting for them to finish.
        presenterScope.launch { GetBusSchemeJob.invoke(this@BusVariantCheckoutPresenter) }
        viewState.populateVariant(variant)

        // The pre-approval check runs only when no trip exists yet.
        if (isNewTrip) {
            presenterScope.launch { IsPreapprovalNeededJob.invoke(this@BusVariantCheckoutPresenter) }
        }
        presenterScope.launch { GetCountryListJob.invoke(this@BusVariantCheckoutPresenter) }

        // Only these six event types reach `onEvent`, and only events published after this point
        // are received.
        eventBus.subscribe(SearchParam.DocumentParam::class, this)
        eventBus.subscribe(SearchParam.DateParam::class, this)
        eventBus.subscribe(SearchParam.DocumentListParam::class, this)
        eventBus.subscribe(SearchParam.PreApprovedTripParam::class, this)
        eventBus.subscribe(SearchParam.BusSeatParam::class, this)
        eventBus.subscribe(SearchParam.AnalyticSelectionParam::class, this)
    }

    override fun onDestroy() {
        // Removes the presenter's and its profile handler's subscriptions before the presenter is torn down.
        eventBus.unsubscribe(this)
        eventBus.unsubscribe(pendingActions)
        super.onDestroy()
    }

    /**
     * Returns the lazily resolved reporter, resolving it on the first call.
     */
    fun getErrorHandler(): ErrorReporter = errorHandler.value

    /** The messages the jobs pass on are strings; other errors are shown by their text. */
    fun showBookingError(message: java.io.Serializable) = showBookingError(message.toString())

    /** A user's profile; null asks for the signed-in user. */
    suspend fun getUserProfileUseCase(id: Long?) = placesService.value(id ?: get<PrefsWrapper>().getUserId().get())

    /** The default trip period from the trip defaults, shown with the company. */
    var dailyAllowanceMoney: Int
        get() = pendingCount
        set(value) { pendingCount = value }

    /** Trip dates can be chosen only for a trip this screen creates. */
    fun getDailyAllowance(): Boolean = isNewTrip

    /** Without pre-approval the company defaults and the buyer's profile are loaded. */
    suspend fun continueWithoutPreapproval() = loadTripDefaults()
}
