/*
 * Runs the checkout screen for an AlraBex variant. It keeps the ticket filter, trip id, trip
 * dates, chosen analytics and passenger documents, and sends each change to the Moxy view state.
 * On first attach it subscribes to seven SearchParam types and shows the variant and filter. For a
 * new trip it asks whether pre-approval is needed, then either lists pre-approved trips or opens
 * the trip fields and loads defaults and analytics. Alongside, it loads countries and then
 * documents. Events replace the filter with a copy and redraw only the part that changed.
 */
package ru.cybenia.app.presentation.variant.alrabex.checkout

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.data.resources.LoadAllCities
import app.error.ErrorReporter
import either.Either
import app.events.EventBus
import app.module.SearchParam
import app.presentation.events.CheckoutEventHandler
import app.presentation.events.ServiceEventHandler
import app.profile.usecase.FetchDocumentsUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import app.task.CoroutineLauncher
import app.task.ViewUtils
import app.trip.AddPassengersToTripUseCase
import app.trip.TripUpdateUseCase
import app.usecase.analytics.CompanyAnalyticsUseCase
import app.usecase2.BookAlraBexUseCase
import app.norvoto.AlraBexView
import app.norvoto.fetchDocuments
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.variant.alrabex.FlightType
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.global.presentation.BasePresenter
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import java.time.LocalDate
import java.time.LocalTime
import kotlin.properties.Delegates

@InjectViewState
class AlraBexCheckoutPresenter : BasePresenter<AlraBexView>(), EventBus.Listener {

    /**
     * Every dependency resolves lazily from Koin on first access, so nothing is created until it
     * is used.
     */
    val fetchDocumentsUseCase by inject<FetchDocumentsUseCase>()
    private val tripDefaultsUseCase by inject<TripDefaultsUseCase>()
    private val preApprovedTripsUseCase by inject<GetPreApprovedTripsUseCase>()
    private val companyAnalyticsUseCase by inject<CompanyAnalyticsUseCase>()
    private val addPassengersUseCase by inject<AddPassengersToTripUseCase>()
    private val preapprovalDataUseCase by inject<PreapprovalDataUseCase>()
    private val loadAllCities by inject<LoadAllCities>()
    private val userProfileUseCase by inject<GetUserProfileUseCase>()
    private val tripUpdateUseCase by inject<TripUpdateUseCase>()
    val bookAlraBexUseCase by inject<BookAlraBexUseCase>()

    val eventBus by inject<EventBus>()
    private val errorReporter by inject<ErrorReporter>()
    val notifier by inject<SystemMessageSender>()

    /**
     * Set through updateUserProfile, which also updates phone and the view.
     */
    @JvmField var userProfile: UserProfile? = null
    lateinit var variant: AlraBexVariant
    /**
     * These three properties read and write datesRequired, firstDate and secondDate below, so both
     * names for each value share one storage.
     */
    var hasDateRange: Boolean get() = datesRequired; set(value) { datesRequired = value }
    var dateFrom: LocalDate? get() = firstDate; set(value) { firstDate = value }
    var dateTo: LocalDate? get() = secondDate; set(value) { secondDate = value }

    lateinit var filtering: AlraBexTicketFilter
    var passengerIndex = 0
    var countries: List<Country> = emptyList()
    var countryIds: List<Long> = emptyList()
    var phone: String = ""
    /**
     * Insertion-ordered map of analytic id to selection; filledFields is this same instance, so
     * updates show through both names.
     */
    val selectedAnalytics = LinkedHashMap<Long, CompanyAnalyticSelection>()

    /**
     * Reading this before any assignment throws IllegalStateException; isNewTrip reads it in
     * onFirstViewAttach, so it must be set before the view attaches.
     */
    var tripId by Delegates.notNull<Long>()

    val backDispatcher = CurrencySymbolDelegate()
    var documentsValid: Boolean? = null

    @JvmField
    val documentsListener = CheckoutEventHandler(this, 6)
    val passengerListener = ServiceEventHandler(this, 6)

   override fun onEvent(param: SearchParam) {
        when (param) {
            is SearchParam.PreApprovedTripParam -> {
                // From here on isNewTrip returns false unless the trip id is 0.
                tripId = param.trip.tripId
                filtering = filtering.copy(selectedPreApprovedTrip = param.trip)
                viewState.populatePreApprovedTrip(filtering.selectedPreApprovedTrip)
            }
            is SearchParam.DateParam -> {
                // Count 0 carries the start date and any other count the end date. For example, a
                // start of day 10 with an end of day 5 clears the end, and the view gets (10,
                // null). An equal end date is kept because the comparison is strict.
                if (param.count == 0) {
                    val date = param.date
                    dateFrom = date
                    // An end date that now precedes the start date is dropped
                    val currentDateTo = dateTo
                    if (currentDateTo != null && date!! > currentDateTo) {
                        dateTo = null
                    }
                } else {
                    // The end date is stored without being checked against the start date.
                    dateTo = param.date
                }
                viewState.populateTripDates(dateFrom, dateTo)
            }
            is SearchParam.GarvaLinClassParam -> {
                filtering = filtering.copy(serviceClass = param.serviceClass)
                viewState.populateParameters(filtering)
            }
            is SearchParam.AirportDirectionParam -> {
                // Domestic flights need the second airport in the same country as
                // filtering.airport, and international flights need a different country. Other
                // types accept any airport. If filtering.airport is null its code compares as
                // null, so domestic rejects any airport with a country code and international
                // accepts it. A rejection leaves the filter unchanged.
                when (variant.flightType) {
                    FlightType.DOMESTIC -> {
                        if (filtering.airport?.countryCode != param.airport.countryCode) {
                            showError(ViewUtils.getString(R.string.service_vip_hall_domestic_error))
                            return
                        }
                    }
                    FlightType.INTERNATIONAL -> {
                        if (filtering.airport?.countryCode == param.airport.countryCode) {
                            showError(ViewUtils.getString(R.string.service_vip_hall_international_error))
                            return
                        }
                    }
                    else -> {
                    }
                }
                filtering = filtering.copy(secondRoute = param.airport)
                viewState.populateParameters(filtering)
            }
            is SearchParam.AnalyticSelectionParam -> updateAnalytic(param.selection)

            is SearchParam.DocumentListParam -> attachDocuments(param.documents)
            is SearchParam.DocumentParam -> {
                val updatedDocument = param.document
                // Only passengers whose passengerId equals the document's userId get it as
                // selectedDocument, and all other passengers are kept as they are.
                filtering = filtering.copy(passengers = filtering.passengers.map { passengerContainer ->
                    if (passengerContainer.passengerId == updatedDocument.userId) {
                        passengerContainer.copy(selectedDocument = updatedDocument)
                    } else passengerContainer
                })

                viewState.populatePassengerContainers(filtering.passengers)
            }
        }
    }

    /**
     * Unsubscribing stops the bus from delivering events to a destroyed presenter and its
     * handlers.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
        eventBus.unsubscribe(documentsListener)
        eventBus.unsubscribe(passengerListener)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        with(eventBus) {
            // These are exactly the seven types that onEvent's when handles.
            subscribe(SearchParam.AirportDirectionParam::class, this@AlraBexCheckoutPresenter)

            subscribe(SearchParam.DocumentParam::class, this@AlraBexCheckoutPresenter)
            subscribe(SearchParam.DocumentListParam::class, this@AlraBexCheckoutPresenter)
            subscribe(SearchParam.AnalyticSelectionParam::class, this@AlraBexCheckoutPresenter)

            subscribe(SearchParam.PreApprovedTripParam::class, this@AlraBexCheckoutPresenter)
            subscribe(SearchParam.DateParam::class, this@AlraBexCheckoutPresenter)

            subscribe(SearchParam.GarvaLinClassParam::class, this@AlraBexCheckoutPresenter)
        }

        // variant and filtering are lateinit and read here, so both must be assigned before the
        // first attach or an UninitializedPropertyAccessException is thrown.
        viewState.populateVariant(variant)
        viewState.populateParameters(filtering)

        // This check runs alongside the country load below. Neither waits for the other.
        if (isNewTrip()) {
            CoroutineLauncher.launch(presenterScope) {
                // A failed check is told to the user (app.norvoto's isPreapprovalNeeded), and the trip fields stay closed.
                val approval = preapprovalDataUseCase(PreapprovalDataUseCase.PreapprovalDataRequest(filtering.passengers.map { it.passengerId }))
                if (approval is Either.Left) return@launch showError(errorReporter.awaitErrorMessage(approval.error, "getPreapprovalDataUseCase"))
                val approvalNeeded = (approval as Either.Right).value.isPreApprovalNeeded

                if (approvalNeeded) {
                    // The filter's single date is used as both bounds of the range, and a missing
                    // companyId is sent as 0.
                    preApprovedTripsUseCase(GetPreApprovedTripsUseCase.PreApprovedTripsRequest(filtering.date, filtering.date, filtering.price, filtering.passengers.map { it.passengerId }, filtering.companyId ?: 0L))
                        .let { if (it is Either.Right) viewState.showPreapprovalFields(it.value) else showError(errorReporter.awaitErrorMessage((it as Either.Left).error, "getTripPreapprovalListUseCase")) }
                }
                // Without pre-approval the trip fields open, and the company, the responsible person
                // and the analytics load (app.norvoto's loadTripDefaults and loadAnalytics).
                if (!approvalNeeded) {
                    // The defaults and the analytics load in two separate coroutines, so neither
                    // waits for the other.
                    viewState.enableTripFields()
                    CoroutineLauncher.launch(presenterScope) { app.norvoto.loadTripDefaults(this@AlraBexCheckoutPresenter) }
                    CoroutineLauncher.launch(presenterScope) { app.norvoto.loadAnalytics(this@AlraBexCheckoutPresenter, filtering.companyId ?: 0L) }
                }
            }
        }

        CoroutineLauncher.launch(presenterScope) {
            // A failed load shows the error and skips the document fetch. Otherwise countries are
            // sorted by name.
            countries = loadAllCities().let { if (it is Either.Right) it.value else return@launch showError(errorReporter.awaitErrorMessage((it as Either.Left).error, "getCountryListUseCase")) }
                .sortedBy { it.name }.toMutableList()
            // Ids follow the same name-sorted order as countries.
            countryIds = countries.map { it.id }.toMutableList()
            // With the countries known, the passengers' documents load (their countries resolve).
            fetchDocuments()
        }
    }

    fun attachDocuments(documents: List<Document>) {
        // Changes the passenger objects inside filtering in place rather than copying the filter.
        // A passenger with no matching document keeps the list it had before.
        filtering.passengers.forEach { passenger ->
            val foundDocuments = documents.filter { passenger.passengerId == it.userId }

            if (foundDocuments.isNotEmpty()) {
                passenger.documents = foundDocuments
                    .map { document ->
                        if (DocumentType.foreign().contains(document.type)) {
                            document.copy(country = countries.find { country -> country.id == document.countryId })
                        } else document
                    }
                    .filter(Document::isValid)
            }
        }

        viewState.populatePassengerContainers(filtering.passengers)
    }

    fun updateAnalytic(selection: CompanyAnalyticSelection) {
        // A listId of -1 removes the analytic's selection instead of storing it. The view is told
        // about the selection in both cases.
        if (selection.listId != -1L) {
            selectedAnalytics[selection.analyticId] = selection
        } else {
            selectedAnalytics.remove(selection.analyticId)
        }
        viewState.updateAnalytic(selection)
    }

    /**
     * Hides both the screen and booking progress indicators before showing the message, so every
     * error path ends any loading state.
     */
    fun showError(message: String) {
        viewState.hideProgress()
        viewState.hideBookingProgress()
        notifier.show(message)
    }

    fun updateUserProfile(userProfile: UserProfile?) {
        this.userProfile = userProfile
        // The phone falls back to an empty string when the profile or its phone is null.
        phone = userProfile?.phone ?: ""
        viewState.updateResponsiblePerson(userProfile)
    }

    /**
     * A trip id of 0 marks a trip not yet created.
     */
    fun isNewTrip(): Boolean = tripId == 0L

    /**
     * Only the time is redrawn, while commentary and number below change the filter without
     * touching the view.
     */
    fun setTime(time: LocalTime) {
        filtering = filtering.copy(time = time)
        viewState.populateTime(time)
    }

    fun setCommentary(commentary: String) {
        filtering = filtering.copy(commentary = commentary)
    }

    /**
     * The number is stored in the filter's flightNumber field.
     */
    fun setDocumentNumber(number: String) {
        filtering = filtering.copy(flightNumber = number)
    }


    // Names the screen, its click listeners and the extracted tasks read.
    @JvmField var firstDate: LocalDate? = null
    /**
     * firstDate and secondDate are the same values read through dateFrom and dateTo.
     */
    @JvmField var secondDate: LocalDate? = null
    /** Trip dates are asked for (and required) for a new trip where the company pays daily allowance. */
    @JvmField var datesRequired = false
    /** Ids of the company's required analytics; the trip is filled once each is among filledFields' keys. */
    @JvmField var requiredFields: List<Long> = emptyList()
    /**
     * Same map as selectedAnalytics, so every updateAnalytic call shows here at once.
     */
    @JvmField val filledFields: Map<Long, CompanyAnalyticSelection> = selectedAnalytics
    /**
     * tripIdHolder and filter read and write tripId and filtering directly, so the notNull and
     * lateinit rules above apply to them too.
     */
    var tripIdHolder: Long
        get() = tripId
        set(value) { tripId = value }
    var filter: AlraBexTicketFilter
        get() = filtering
        set(value) { filtering = value }
    /**
     * This getter and those below expose the same instances as the private fields under other
     * names.
     */
    val resultBus: EventBus get() = eventBus
    /** Fetches the passengers' documents again once the profile editor saved one. */
    val documentListener: EventBus.Listener get() = passengerListener
    val updateTripUseCase: TripUpdateUseCase get() = tripUpdateUseCase
    val settlementStore: ErrorReporter get() = errorReporter
    /** The use cases under the names app.norvoto's loadTripDefaults and loadAnalytics read. */
    val ticketRepository: Lazy<TripDefaultsUseCase> get() = lazyOf(tripDefaultsUseCase)
    val filterRepository: Lazy<GetUserProfileUseCase> get() = lazyOf(userProfileUseCase)
    val countryRepository: Lazy<CompanyAnalyticsUseCase> get() = lazyOf(companyAnalyticsUseCase)
    fun setUserProfile(profile: UserProfile) = updateUserProfile(profile)
    /** Adds the filter's passengers to an existing trip. */
    val documentRepository: Lazy<AddPassengersToTripUseCase> = lazy { addPassengersUseCase }
}
