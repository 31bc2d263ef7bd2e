/*
 * Drives the checkout screen for one airline ticket variant. The caller must set tripId,
 * isInternational, filtering, directions, price, aviaVariant and variantId before the first view
 * attaches. onFirstViewAttach then fills the view, counts passengers by age for the fare request,
 * and starts coroutines that load fares, countries and, for a new trip, whether preapproval is
 * needed. Documents, a pre-approved trip, analytic selections and trip dates chosen on other
 * screens arrive through the event bus in onEvent and change the presenter's state. bookTicket
 * creates the trip first when tripId is 0, then books into it.
 */
package ru.cybenia.app.presentation.variant.avia.checkout

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.usecase.analytics.CompanyAnalyticsUseCase
import app.avia3.AviaBookingUseCase
import app.avia3.AviaFaresUseCase
import avia.checkout.jobs.AviaCheckoutView
import avia.checkout.jobs.getCountryList
import avia.checkout.jobs.isPreapprovalNeeded
import avia.checkout.jobs.loadAviaFares
import app.update.formatTemporal
import app.avia2.AviaDuplicateExecutor
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.launch
import app.presentation.events.CheckoutEventHandler
import app.presentation.events.ServiceEventHandler
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.module.SearchParam
import app.module.SearchParam.AnalyticSelectionParam
import app.module.SearchParam.DateParam
import app.module.SearchParam.DocumentListParam
import app.module.SearchParam.DocumentParam
import app.module.SearchParam.LongIdParam
import app.module.SearchParam.PreApprovedTripParam
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import app.profile.usecase.FetchDocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import app.data.resources.LoadAllCities
import app.trip.AddPassengersToTripUseCase
import app.trip.TripUpdateUseCase
import java.math.BigDecimal
import java.time.LocalDate
import kotlin.properties.Delegates
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.AviaBookingParams
import ru.cybenia.app.domain.model.params.AviaFaresParams
import ru.cybenia.app.domain.model.params.AviaSegmentParams
import ru.cybenia.app.domain.model.params.TripUpdateParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection
import ru.cybenia.app.domain.model.variant.avia.formatRouteName
import ru.cybenia.app.global.presentation.BasePresenter

@InjectViewState
class AviaVariantCheckoutPresenter : BasePresenter<AviaCheckoutView>(), EventBus.Listener {

    val currencySymbolProperty = CurrencySymbolDelegate()

    /**
     * A value of 0 means no trip exists yet (see isNewTrip). Reading it before any assignment
     * throws IllegalStateException.
     */
    var tripId: Long by Delegates.notNull()
    /**
     * Set only after bookTicket creates the trip itself. Together with a selected pre-approved
     * trip, it decides whether the trip id is published after booking.
     */
    private var tripCreatedHere = false
    /**
     * Read by documentTypes. Domestic routes allow every document type.
     */
    var isInternational: Boolean by Delegates.notNull()
    val currencySymbol: String
        get() = currencySymbolProperty.getValue(this, ::currencySymbol)

    /**
     * Used in the fare request, and as the booking id when selectedTripId is null.
     */
    var variantId = 0L

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned. passengers is the only one this class assigns itself, in onFirstViewAttach.
     */
    lateinit var aviaVariant: AviaVariant
    lateinit var filtering: AviaTicketFilter
    lateinit var price: BigDecimal
    lateinit var passengers: List<Passenger>
    lateinit var directions: List<AviaVariantDirection>

    var faresLoaded = false
    var countriesLoaded = false
    var preapprovalNeeded: Boolean? = null
    var selectedFareIndex = 0
    var hasAlleVoViolation = false

    /**
     * Becomes "" when the profile or its phone is missing. It is passed unchanged to the trip
     * update.
     */
    var phone = ""

    /**
     * Renames the JVM setter, which would otherwise clash with the setUserProfile(UserProfile?)
     * function below.
     */
    @set:JvmName("assignUserProfile")
    var userProfile: UserProfile? = null
    /**
     * When set, bookTicket books this id in place of variantId.
     */
    var selectedTripId: Long? = null
    /**
     * In bookTicket, dateFrom becomes the start of that day and dateTo becomes 23:59 of its day.
     */
    var dateFrom: LocalDate? = null
    var dateTo: LocalDate? = null
    /** The calendar of the return leg opens on the end date and starts at the start date. */
    val defaultDate get() = dateTo
    val minDate get() = dateFrom

    /**
     * Foreign documents get their country from this list in applyDocuments. While it is empty,
     * their country is null.
     */
    var countries: List<Country> = emptyList()

    var companyIds: List<Long> = emptyList()

    /**
     * Keyed by analyticId, so each analytic keeps only its latest selection. The linked map keeps
     * insertion order, and the trip update receives the values in that order.
     */
    val analyticSelections = linkedMapOf<Long, CompanyAnalyticSelection>()

    val analyticsListener = CheckoutEventHandler(this, 3)
    val presenterListener = ServiceEventHandler(this, 3)

    /**
     * Removes both handlers and the presenter itself from the bus, so no further events reach a
     * destroyed presenter.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(analyticsListener)
        eventBus.unsubscribe(presenterListener)
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A filter without passengers gives an empty list, so every age count below is 0.
        passengers = filtering.passengers ?: emptyList()

        viewState.populateVariant(directions.formatRouteName(filtering.wayType), directions, price)

        // Only a new trip, one with tripId 0, checks whether preapproval is needed.
        if (isNewTrip)
            presenterScope.launch { isPreapprovalNeeded() }

        viewState.showProgress(false)

        // For example, two adults and one infant give {ADULT=2, INFANT=1}. The missing CHILD key
        // then reads as 0 through the ?: 0 fallback.
        val ageCategories = passengers.groupBy(Passenger::ageCategory)
            .mapValues { it.value.size }

        val adultCount = ageCategories[Passenger.Age.ADULT] ?: 0
        val childCount = ageCategories[Passenger.Age.CHILD] ?: 0
        val infantCount = ageCategories[Passenger.Age.INFANT] ?: 0

        // Each !! throws NullPointerException if the company, service class, or any segment's
        // airport or date is missing. Segment ids are the indices 0, 1, 2 and so on, and dates are
        // formatted as yyyy-MM-dd. alleVoIds is empty when the filter has no alleVo.
        val fareParam = AviaFaresParams(
            tripId,
            filtering.companyId!!,
            variantId,
            3,
            adultCount,
            childCount,
            infantCount,
            filtering.serviceClass!!,
            filtering.wayType,
            segments = filtering.airportPoints.mapIndexed { i, pair ->
                AviaSegmentParams(
                    i.toLong(),
                    departure = pair.departureAirport!!.code,
                    arrival = pair.arrivalAirport!!.code,
                    date = pair.date!!.formatTemporal("yyyy-MM-dd")
                )
            },
            userIds = filtering.passengers?.map { it.passengerId } ?: emptyList(),
            alleVoIds = listOfNotNull(filtering.alleVo?.id)
        )

        // Fare and country loading run as separate coroutines in presenterScope and do not wait
        // for each other.
        presenterScope.launch { loadAviaFares(fareParam) }

        presenterScope.launch { getCountryList() }

        // Events of these five types are then delivered to onEvent.
        eventBus.subscribe(DocumentParam::class, this)
        eventBus.subscribe(DocumentListParam::class, this)
        eventBus.subscribe(AnalyticSelectionParam::class, this)
        eventBus.subscribe(PreApprovedTripParam::class, this)
        eventBus.subscribe(DateParam::class, this)
    }

    fun bookTicket() {
        viewState.showBookingProgress()
        presenterScope.launch {
            // This local copy lets the booking below use the id just created without reading
            // tripId again.
            var newTripId = tripId

            if (isNewTrip)
                // Creates the trip, with id 0, before booking. userProfile!! throws if
                // setUserProfile has not supplied a profile. On Left the error is shown and
                // booking stops. On Right the new id is stored in tripId, so isNewTrip becomes
                // false.
                when (val result = tripUpdateUseCase(
                    TripUpdateParams(
                        newTripId,
                        filtering.companyId!!,
                        userProfile!!.id,
                        phone,
                        false,
                        analyticSelections.toList().map(Pair<*, CompanyAnalyticSelection>::second),
                        passengers,
                        startDate = dateFrom?.atTime(0, 0, 0),
                        endDate = dateTo?.atTime(23, 59)
                    )
                )) {
                    is Either.Left ->
                        return@launch showBookingError(errorHandler.awaitErrorMessage(result.error as Throwable, "updateTripUseCase"))

                    is Either.Right -> { newTripId = result.value as Long; tripId = newTripId; tripCreatedHere = true }
                }

            val param = AviaBookingParams(
                newTripId,
                selectedTripId ?: variantId,
                passengers,
                1
            )

            // A failed booking hides progress and alerts the message, just as a failed trip
            // creation does.
            when (val result = bookAviaUseCase(param)) {
                is Either.Left ->
                    return@launch showBookingError(errorHandler.awaitErrorMessage(result.error as Throwable, "bookAviaUseCase"))

                is Either.Right -> {
                    viewState.hideProgress()
                    eventBus.publish(SearchParam.NoArgsParam24())

                    // A trip created here keeps its id in tripId, so a retry books into it.
                    if (tripCreatedHere || filtering.selectedPreApprovedTrip != null)
                        eventBus.publish(LongIdParam(newTripId))

                    // The view is told only after both bus events have been published.
                    viewState.onCreated()
                }
            }
        }
    }

    /**
     * A null profile clears the phone and still updates the view.
     */
    fun setUserProfile(profile: UserProfile?) {
        userProfile = profile
        phone = profile?.phone ?: ""
        viewState.updateResponsiblePerson(profile)
    }

    /**
     * International routes start from the international set and add PASSPORT only as the comment
     * below describes. Because all() on an empty list is true, a variant with no segments also
     * gets PASSPORT. The set keeps PASSPORT from appearing twice.
     */
    val documentTypes: List<DocumentType>
        get() {
            if (!isInternational)
                return DocumentType.entries.toList()

            val segments = aviaVariant.directions.flatMap { it.segments }

            // A Russian passport is offered only if every segment is between countries that accept it
            return DocumentType.international().toMutableSet().run {
                if (segments.all { segment -> DocumentType.rusPassportAcceptCountry.contains(segment.departureAirportCountryCode) && DocumentType.rusPassportAcceptCountry.contains(segment.arrivalAirportCountryCode) })
                    add(DocumentType.PASSPORT)

                toList()
            }
        }


    /**
     * Progress is hidden before the message is sent through SystemMessageSender.alert.
     */
    fun showBookingError(errorMessage: String) {
        viewState.hideProgress()
        analytics.alert(errorMessage)
    }

    override fun onEvent(param: SearchParam) {
        when (param) {
            is DocumentParam -> {
                val document = param.document

                // Builds a new list in which only the passenger whose id equals the document's
                // userId gets the document. A document with a null userId changes nobody.
                passengers = passengers.map { passenger ->
                    if (document.userId != null && passenger.passengerId == document.userId) {
                        passenger.copy(
                            selectedDocument =
                            document
                        )
                    } else passenger

                }

                viewState.populatePassengerContainers(passengers)
            }

            is DocumentListParam -> applyDocuments(param.documents)

            is PreApprovedTripParam -> {
                // Taking the trip's id makes isNewTrip false for a non-zero id, so bookTicket
                // books into that trip and does not create one.
                tripId = param.trip.tripId
                filtering = filtering.copy(selectedPreApprovedTrip = param.trip)

                viewState.populatePreApprovedTrip(filtering.selectedPreApprovedTrip)
            }

            is AnalyticSelectionParam -> onAnalyticSelected(param.selection)

            is DateParam -> {
                // A count of 0 sets the start date, and any other count sets the end date. For
                // example, with the end on the 10th, a new start on the 12th clears the end. The
                // !! throws if a null start date arrives while an end date is set.
                if (param.count == 0) {
                    dateFrom = param.date

                    if (dateTo != null && param.date!! > dateTo!!)
                        dateTo = null
                } else dateTo = param.date

                viewState.populateTripDates(dateFrom, dateTo)
            }

            else -> {}
        }
    }

    fun onAnalyticSelected(selection: CompanyAnalyticSelection) {
        // A listId of -1 removes the analytic's selection instead of storing it.
        if (selection.listId != -1L)
            analyticSelections[selection.analyticId] = selection
        else analyticSelections.remove(selection.analyticId)

        viewState.updateAnalytic(selection)
    }

    /**
     * Changes each passenger's documents in place. A passenger with no matching documents keeps
     * the current list. Matching documents of a foreign type get their country from countries. The
     * result then keeps only valid documents whose type documentTypes allows.
     */
    fun applyDocuments(documents: List<Document>) {
        passengers.forEach { passenger ->
            val passengerDocuments = documents.filter { it.userId == passenger.passengerId }

            if (passengerDocuments.isNotEmpty()) {
                passenger.documents =
                    passengerDocuments.map { document ->
                        if (DocumentType.foreign()
                                .contains(document.type)
                        )
                            document.copy(
                                country = countries.find { document.countryId == it.id }
                            )
                        else
                            document
                    }.filter { documentTypes.contains(it.type) && it.isValid }
            }
        }

        viewState.populatePassengerContainers(passengers)
    }

    val isNewTrip: Boolean
        get() = tripId == 0L

    // The names the checkout jobs (avia.checkout.jobs) use for the use cases and state below.
    val getAviaFaresUseCase get() = tripRepository as app.core2.UseCaseWithParams<ru.cybenia.app.domain.model.params.AviaFaresParams, List<ru.cybenia.app.domain.model.variant.avia.AviaFare>>
    val getPreapprovalDataUseCase get() = fareService
    val getCompanyAnalyticsUseCase get() = alleVoService
    val addPassengersToTripUseCase get() = userProfileService

    @JvmName("errorReporter")
    fun getErrorHandler(): ErrorReporter = errorHandler

    /**
     * The lateinit property aviaVariant already generates a JVM getter named getAviaVariant, so
     * this function needs a different JVM name.
     */
    @JvmName("variant")
    fun getAviaVariant(): AviaVariant = aviaVariant

    /**
     * The same clash exists with the getter of filtering.
     */
    @JvmName("ticketFilter")
    fun getFiltering(): AviaTicketFilter = filtering

    /** Only trips from the pre-approved list may be booked. */
    var isBlockedMode = false
    /** The signed-in user's id from the trip defaults; that user's profile is loaded next. */
    var maxMileCost = 0

    /** Booking needs a pre-approved trip for these passengers. */
    val preApprovedTripRequired: Boolean get() = isBlockedMode

    /**
     * Always mirrors hasPreapprovedTrips.
     */
    val approvedTripFound: Boolean get() = hasPreapprovedTrips

    /** Looks for trips already booked like this one before booking. */
    suspend fun checkDuplicates(params: ru.cybenia.app.domain.model.params.DuplicateParams) =
        avia.checkout.jobs.checkDuplicatesJob(this, params)
    var hasPreapprovedTrips = false
    /**
     * An alias of isNewTrip, true while tripId is 0.
     */
    val newTrip: Boolean get() = isNewTrip
    var isUser = false
    var dailyCashCompensationEnabled = false

    /**
     * Koin's inject() resolves each dependency lazily, on first access. Each property holds the
     * type declared for it, whatever its name suggests.
     */
    val cartService: FetchDocumentsUseCase by inject()

    val priceService: TripDefaultsUseCase by inject()

    val routeService: GetPreApprovedTripsUseCase by inject()

    val alleVoService: CompanyAnalyticsUseCase by inject()

    val userProfileService: AddPassengersToTripUseCase by inject()

    val fareService: PreapprovalDataUseCase by inject()

    val passengerService: LoadAllCities by inject()

    val filterService: GetUserProfileUseCase by inject()

    val aviaEventService: AviaDuplicateExecutor by inject()

    val tripRepository: AviaFaresUseCase by inject()

    /**
     * These private use cases are used only by bookTicket.
     */
    private val tripUpdateUseCase: TripUpdateUseCase by inject()

    private val bookAviaUseCase: AviaBookingUseCase by inject()

    val eventBus: EventBus by inject()

    private val errorHandler: ErrorReporter by inject()

    /**
     * Receives the booking error messages from showBookingError.
     */
    val analytics: SystemMessageSender by inject()
}
