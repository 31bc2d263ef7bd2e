/*
 * Drives the train checkout screen: it holds the chosen variant, carriage, ticket filter and
 * passengers, and shows them through the Moxy view state. When the view first attaches, it gives
 * free seats to passengers in turn, starts the background loads and subscribes itself to event bus
 * parameters. Those parameters then update dates, documents, analytics, seats and the pre-approved
 * trip. Booking creates the trip first when tripId is 0 and keeps the new id, then books the train
 * into that trip; on success it resets the repository, publishes events and closes the screen.
 * Callers must set tripId, filtering, variant and carriage before the first attach, because
 * onFirstViewAttach reads them.
 */
package ru.cybenia.app.presentation.variant.train.checkout

import app.usecase.analytics.CompanyAnalyticsUseCase
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.avia2.AviaDuplicateExecutor
import either.Either
import either.value
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.profile.usecase.FetchDocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import app.data.resources.LoadAllCities
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.TrainBookingParams
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.train.TrainCarriage
import ru.cybenia.app.domain.model.variant.train.WelsaTorRepository
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import train.usecase.TrainBookingUseCase
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import app.trip.AddPassengersToTripUseCase
import app.trip.TripUpdateUseCase
import app.weldania.WeldaNiaView
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates
import org.koin.core.component.get
import prefs.PrefsWrapper
import java.util.ArrayList

@InjectViewState
class TorraVanCheckoutPresenter : BasePresenter<WeldaNiaView>(), EventBus.Listener {

    // --- Injected services ---
    val tracker: SystemMessageSender by inject()
    private val errorReporter: ErrorReporter by inject()
    private val bookTrainUseCase: TrainBookingUseCase by inject()
    val eventBus: EventBus by inject()
    private val updateTripUseCase: TripUpdateUseCase by inject()
    private val ticketLookup: GetUserProfileUseCase by inject()
    private val welsaTorRepository: WelsaTorRepository by inject()
    private val cacheLookup: LoadAllCities by inject()
    private val sessionLookup: AviaDuplicateExecutor by inject()
    private val authService: PreapprovalDataUseCase by inject()
    private val profileService: CompanyAnalyticsUseCase by inject()
    private val paymentService: AddPassengersToTripUseCase by inject()
    private val documentService: GetPreApprovedTripsUseCase by inject()
    private val countryService: TripDefaultsUseCase by inject()
    private val seatService: FetchDocumentsUseCase by inject()

    // --- State fields ---
    var tripId: Long by Delegates.notNull()
    /**
     * Set to true only when bookTicket creates the trip itself; the success path then publishes
     * the trip id.
     */
    private var tripCreatedHere = false
    /**
     * A lateinit value, read in onFirstViewAttach, so it must be assigned through ticketFilter
     * before the view attaches.
     */
    lateinit var filtering: TrainTicketFilter
    lateinit var variant: TorraVan
    lateinit var carriage: TrainCarriage
    var userProfile: UserProfile? = null
    /**
     * Also read and written as isInitialized, which delegates to this property.
     */
    var isPreapprovalNeeded: Boolean? = null
    private var deferredResult: Int = 0
    lateinit var passengers: List<Passenger>
    private var dirtyFlag: Boolean = false
    private var fromDate: LocalDate? = null
    private var toDate: LocalDate? = null
    /** The trip calendar opens on the chosen start date. */
    val defaultDate get() = fromDate
    /**
     * Shares its storage with isSubmitting, which delegates to this property.
     */
    private var hasPreapprovedTrip: Boolean = false
    private var isLoading: Boolean = false
    val currencySymbol: String by CurrencySymbolDelegate()
    private var phone: String = ""
    var countries: List<Country> = emptyList()
    private var requestCounter: AtomicInteger = AtomicInteger(0)
    var selectedIds: List<Long> = emptyList()
    /**
     * Keyed by analyticId, so each analytic holds at most one selection; insertion order is kept
     * for the list passed to TripUpdateParams.
     */
    val analyticSelections = LinkedHashMap<Long, CompanyAnalyticSelection>()

    val tripListener = object : EventBus.Listener {
        override fun onEvent(event: SearchParam) = Unit
    }

    val seatListener: EventBus.Listener = object : EventBus.Listener {
        override fun onEvent(event: SearchParam) = Unit
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A filter without passengers counts as an empty list, so the seat assignment below leaves
        // every seat unchanged.
        passengers = filtering.passengers ?: emptyList()

        // The seats are shown as received, before any passenger is linked to a free seat.
        viewState.showTorraVanSeats(variant, carriage, carriage.seats)
        // Seats without a passenger are handed to the passengers in turn
        var index = 0
        // Example: with passengers A and B and three free seats, the seats get A, B, A; a seat
        // that already has a passenger keeps it and does not advance the index.
        carriage = carriage.copy(
            seats = carriage.seats.map {
                if (it.linkedPassengerId == null && passengers.isNotEmpty()) {
                    val linked = it.copy(linkedPassengerId = passengers[index].passengerId)
                    // After the last passenger the index wraps to 0, so more free seats than
                    // passengers cycle through the list again.
                    if (index == passengers.size - 1) {
                        index = 0
                    } else {
                        index++
                    }
                    linked
                } else {
                    it
                }
            }
        )

        // Shows the carriage again, now with the assigned seats, once the passengers' train documents are loaded (shown too if they fail).
        presenterScope.launch(block = app.weldania.FetchDocumentsCoroutine(this))

        // Only a trip not yet created loads the current user's profile; a failed load leaves
        // userProfile null, which blocks booking in checkErrorsAndSubscribe.
        if (isNewTrip()) {
            presenterScope.launch {
                val result = ticketLookup(currentUserId)
                if (result is Either.Right) {
                    updateUserProfile(result.value)
                }
            }
        }

        // The countries let applyDocuments attach a country to foreign documents; if the load
        // fails, the list stays empty and those documents get no country.
        presenterScope.launch {
            val result = cacheLookup()
            if (result is Either.Right) {
                countries = result.value
            }
        }

        // A new trip asks whether a pre-approved trip is needed; without one the trip fields,
        // the company and the analytics load (app.weldania's isPreapprovalNeeded).
        if (isNewTrip()) presenterScope.launch { app.weldania.isPreapprovalNeeded(this@TorraVanCheckoutPresenter) }

        // Subscribes this presenter for six parameter types; onDestroy removes the subscription.
        eventBus.subscribe(SearchParam.UserProfileParam::class, this)
        eventBus.subscribe(SearchParam.DocumentParam::class, this)
        eventBus.subscribe(SearchParam.DateParam::class, this)
        eventBus.subscribe(SearchParam.AnalyticSelectionParam::class, this)
        eventBus.subscribe(SearchParam.PreApprovedTripParam::class, this)
        eventBus.subscribe(SearchParam.TrainSeatParam::class, this)
    }

    /**
     * Unsubscribes before super.onDestroy, so no event reaches the presenter after it is torn
     * down.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(tripListener)
        eventBus.unsubscribe(seatListener)
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onEvent(event: SearchParam) {

        when (event) {
            is SearchParam.DateParam -> {
                // Count 0 sets the start date and any other count sets the end. Example: with the
                // end on the 10th, a new start on the 12th clears the end, and the view gets
                // (12th, null). An end earlier than the start is not cleared.
                if (event.count == 0) {
                    fromDate = event.date
                    if (toDate != null && fromDate!! > toDate!!) {
                        toDate = null
                    }
                } else {
                    toDate = event.date
                }
                viewState.showDateRange(fromDate, toDate)
            }

            is SearchParam.DocumentParam -> {
                val document = event.document
                // Only the passenger whose id equals the document's userId gets it as
                // selectedDocument; the other passengers keep theirs.
                val updated = passengers.map {
                    if (it.passengerId == document.userId) it.copy(selectedDocument = document) else it
                }
                // The view gets the updated list first, and then it replaces passengers; both hold
                // the same values.
                refreshSeats(updated)
                passengers = updated
            }

            is SearchParam.DocumentListParam -> {
                applyDocuments(event.documents)
            }

            is SearchParam.AnalyticSelectionParam -> {
                updateAnalyticSelection(event.selection)
            }

            is SearchParam.TrainSeatParam -> {
                val seat = event.seat

                // Swaps in the incoming seat at the place of the seat with the same number, which
                // keeps the seat order; if no number matches, the carriage stays as it was.
                val newSeats = buildList {
                    carriage.seats.forEach {
                        if (it.number != seat.number) {
                            add(it)
                        } else {
                            add(seat)
                        }
                    }
                }

                carriage = carriage.copy(seats = newSeats)

                // The third argument is true once the trip exists, the same flag used by every
                // seat selection call here.
                viewState.showSeatSelection(
                    carriage.seats,
                    passengers,
                    !isNewTrip()
                )
            }

            is SearchParam.PreApprovedTripParam -> {
                // Taking the pre-approved trip's id makes isNewTrip false, so bookTicket books
                // into that trip and does not create one.
                tripId = event.trip.tripId
                filtering = filtering.copy(selectedPreApprovedTrip = event.trip)
                viewState.showPreApprovedTrip(filtering.selectedPreApprovedTrip)
            }

            else -> Unit
        }
    }

    fun updateAnalyticSelection(selection: CompanyAnalyticSelection) {
        // A listId of -1 marks a cleared selection and removes that analytic's entry, so it is not
        // sent with the trip.
        if (selection.listId != -1L) {
            analyticSelections.put(selection.analyticId, selection)
        } else {
            analyticSelections.remove(selection.analyticId)
        }

        viewState.showAnalyticSelection(selection)
    }

    /**
     * For each passenger, this collects the documents whose non-null userId matches the passenger.
     * A passenger with no match keeps their current documents.
     */
    fun applyDocuments(documents: List<Document>) {

        passengers.forEach { passenger ->
            val list = ArrayList<Document>()
            documents.forEach { doc ->
                if (doc.userId != null && doc.userId == passenger.passengerId) {
                    list.add(doc)
                }
            }
            if (list.isNotEmpty()) {
                // Foreign document types get the country whose id equals countryId, or null if
                // none matches; documents that are not valid are dropped afterwards.
                passenger.documents = list.map {
                    if (DocumentType.foreign().contains(it.type)) {
                        it.copy(country = countries.find { country -> it.countryId != null && country.id == it.countryId })
                    } else it
                }.filter { it.isValid }
            }
        }

        viewState.showSeatSelection(carriage.seats, passengers, !isNewTrip())
    }

    fun refreshSeats(list: List<Passenger>) {
        viewState.showSeatSelection(
            carriage.seats,
            list,
            !isNewTrip()
        )
    }

    /**
     * A null profile or phone leaves phone as an empty string, which is then sent as the trip's
     * contact phone.
     */
    fun updateUserProfile(user: UserProfile?) {
        userProfile = user
        phone = user?.phone ?: ""
        viewState.showUserProfile(user)
    }

    /**
     * Shows loading and runs in presenterScope. A failure at any step turns into an error message,
     * and the later steps are skipped.
     */
    fun bookTicket() {
        presenterScope.launch {
            viewState.showLoading()

            // An existing trip books into tripId directly. A new trip is created first, which
            // needs filtering.companyId and userProfile, or the !! throws; the dates span the
            // start day from 00:00 to the end day at 23:59.
            val tripResult = when (val tmp = if (!isNewTrip()) {
                Either.Right<Throwable, Long>(tripId)
            } else updateTripUseCase(
                TripUpdateParams(
                    tripId = tripId,
                    companyId = filtering.companyId!!,
                    contactPersonId = userProfile!!.id,
                    contactPhone = phone,
                    isPrivate = false,
                    analyticSelections = analyticSelections.values.toList(),
                    passengers = passengers,
                    startDate = if (fromDate != null) LocalDateTime.of(fromDate, LocalTime.of(0, 0, 0)) else null,
                    endDate = if (toDate != null) LocalDateTime.of(toDate, LocalTime.of(23, 59, 0)) else null
                )
            )) {
                is Either.Left -> Either.Left<String, Long>(errorReporter.getErrorMessage(tmp.value, "updateTripUseCase"))
                is Either.Right -> Either.Right<String, Long>(tmp.value).also { if (isNewTrip()) { tripId = tmp.value; tripCreatedHere = true } }
            }

            // A failure from the trip step passes through unchanged; otherwise the train is booked
            // into the trip id, and that id becomes the result.
            val result = when (tripResult) {
                is Either.Left -> tripResult
                is Either.Right -> {
                    // Carries the current carriage with its assigned seats and the passengers with
                    // their selected documents.
                    val bookingParams = TrainBookingParams(
                        tripId = tripResult.value,
                        variantId = variant.id,
                        trainNumber = variant.code,
                        carriage = carriage,
                        passengers = passengers,
                        allowDuplicate = 1
                    )
                    when (val booking = bookTrainUseCase(bookingParams)) {
                        is Either.Left -> Either.Left<String, Long>(errorReporter.getErrorMessage(booking.value, "bookTrainUseCase"))
                        is Either.Right -> Either.Right<String, Long>(tripResult.value)
                    }
                }
            }

            // Handle success or error
            when (result) {
                is Either.Left -> showBookingError(result.value).also { viewState.showContent() }
                is Either.Right -> {
                    // The id is the existing tripId or the id just created, which was also stored
                    // in tripId.
                    val newTripId = result.value
                    viewState.showContent()
                    // The repository is reset before the screen closes, and NoArgsParam24 is
                    // published on every successful booking.
                    welsaTorRepository.reset()
                    eventBus.publish(SearchParam.NoArgsParam24())
                    // A trip created here keeps its id in tripId, so a retry books into it.
                    if (tripCreatedHere || filtering.selectedPreApprovedTrip != null) {
                        eventBus.publish(SearchParam.LongIdParam(newTripId))
                    }
                    viewState.closeScreen()
                }
            }
        }
    }

    /**
     * Raises an alert with the message and hides the progress; bookTicket also restores the
     * content on its error path.
     */
    fun showBookingError(message: String) {
        tracker.alert(message)
        viewState.hideProgress()
    }

    /** The duplicate-trip check run before booking. */
    val checkDuplicateUseCase get() = sessionLookup
    val getErrorMessageUseCase get() = errorReporter
    val getPreapprovalDataUseCase get() = authService
    val getCountryListUseCase get() = cacheLookup
    /**
     * Reads and writes isPreapprovalNeeded through property delegation.
     */
    var isInitialized: Boolean? by this::isPreapprovalNeeded
    val getCompanyAnalyticsUseCase get() = profileService
    val getTripPreapprovalListUseCase get() = documentService
    /**
     * Reads and writes hasPreapprovedTrip through property delegation.
     */
    var isSubmitting: Boolean by this::hasPreapprovedTrip

    /** Without pre-approval: the trip's company with its trip defaults. */
    suspend fun loadCheckoutData() {
        // A filter without a company is shown with id 0 and an empty name; on failure, the error
        // message is alerted.
        when (val result = countryService()) {
            is Either.Left -> showBookingError(errorReporter.getErrorMessage(result.error, "getTripDefaultsUseCase"))
            is Either.Right -> viewState.setCompanyName(filtering.companyId ?: 0L, filtering.companyName ?: "", result.value)
        }
    }

    /** Booking into an existing trip: its passengers are added to the trip first. */
    suspend fun continueBooking() {
        // Sends tripId paired with the passenger ids; bookTicket runs only after they are added,
        // and it then skips trip creation because tripId is non-zero.
        when (val result = paymentService(tripId to passengers.map { it.passengerId })) {
            is Either.Left -> showBookingError(errorReporter.getErrorMessage(result.error, "addPassengersToTripUseCase"))
            is Either.Right -> bookTicket()
        }
    }

    /**
     * A tripId of 0 means no trip exists yet; a pre-approved trip and a successful creation in
     * bookTicket both set a non-zero id.
     */
    fun isNewTrip(): Boolean {
        return tripId == 0L
    }

    /**
     * Looks up PrefsWrapper through Koin and reads the stored user id on every access.
     */
    private val currentUserId: Long get() = get<PrefsWrapper>().getUserId().get()

    /**
     * Reads and writes the same lateinit filter, so reading it before it is set throws.
     */
    var ticketFilter: TrainTicketFilter
        get() = filtering
        set(value) { filtering = value }

    var torraVan: TorraVan
        get() = variant
        set(value) { variant = value }

    var trainCarriage: TrainCarriage
        get() = carriage
        set(value) { carriage = value }

    /** The responsible person is fixed once the trip exists. */
    val cachedFlag: Boolean? get() = !isNewTrip()

    val currentSeatIndex = AtomicInteger(0)

    val fetchDocumentsUseCase get() = seatService

    /**
     * Builds a new ArrayList on each access, so changes to the returned list do not alter
     * passengers.
     */
    val seatPassengers: ArrayList<Passenger> get() = ArrayList(passengers)

    val countryList: ArrayList<Country> get() = ArrayList(countries)

    val dateFrom: LocalDate? get() = fromDate

    val dateTo: LocalDate? get() = toDate

    /** Books once every passenger has a document, the dates are set and, for a new trip, the profile is loaded. */
    fun checkErrorsAndSubscribe() {
        when {
            // Every trip needs a selected document for each passenger; only a new trip also needs
            // both dates and a loaded profile.
            passengers.any { it.selectedDocument == null } -> tracker.showRes(ru.cybenia.app.R.string.message_trip_create_fields_invalid)
            isNewTrip() && (fromDate == null || toDate == null || userProfile == null) ->
                tracker.showRes(ru.cybenia.app.R.string.message_trip_create_fields_invalid)
            else -> bookTicket()
        }
    }

    /**
     * Falls back to an empty message when awaitErrorMessage returns null.
     */
    private suspend fun ErrorReporter.getErrorMessage(error: Throwable, callerName: String): String =
        awaitErrorMessage(error, callerName) ?: ""

    companion object {
        /** The delegated properties, as the event handlers written in Java read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(TorraVanCheckoutPresenter::tripId, TorraVanCheckoutPresenter::currencySymbol)
    }
}
