/*
 * Moxy presenter for a travel-service search screen that keeps one filter object per service type
 * plus the shared passenger list, company and trip id. SearchParam events arrive through onEvent;
 * each branch copies the event's fields into the matching filter with a data-class copy, then
 * enables the search button only when that filter reports isFilled and, for most types, passengers
 * are present. A company event stamps the company's id, name and hasAlleVo onto every filter; when
 * the company really changes, it clears passengers (except on the very first company) and launches
 * FetchCompanyServices. onFirstViewAttach subscribes two bus listeners, which onDestroy removes,
 * and starts the profile and company-count loaders, while search() opens the result screen for the
 * selected type. The lateinit filters must be assigned before updatePassengerFilters, onEvent or
 * search reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package ru.cybenia.app.presentation.service.create.additional

import cyronor.CyroNorRepositoryUseCase
import app.config.AppConfig
import config.AppSettings
import app.dialog.usecase.SendMessageUseCase
import app.error.ErrorReporter
import app.events.EventBus
import app.presentation.events.ServiceEventHandler
import java.time.LocalDate
import kotlinx.coroutines.launch
import service.arbitrary.PresenterEventHandler
import message.SystemMessageSender
import moxy.presenterScope
import org.koin.core.component.inject
import prefs.PrefsWrapper
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.TripDefaultsUseCase
import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.service.TravelInfo
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import ui.travel.FetchCompanyServices
import ui.travel.loadAvailableCompaniesCount as LoadAvailableCompaniesCount
import ui.travel.loadProfileInfo as LoadProfileInfo
import ui.travel.TravelSearchView
import app.company.GetCompanyUseCase

class AdditionalServicesPresenter : BasePresenter<TravelSearchView>(), EventBus.Listener {

    private val tripDefaults: TripDefaultsUseCase by inject()
    private val appSettings: AppSettings by inject()
    /**
     * Held as the Koin Lazy itself rather than as a delegate, so callers resolve the use case
     * through value, and the first such access performs the lookup.
     */
    val getUserProfileUseCase: Lazy<GetUserProfileUseCase> = inject()
    private val appConfig: AppConfig by inject()
    private val cyroNorRepository: CyroNorRepositoryUseCase by inject()
    private val sendMessage: SendMessageUseCase by inject()
    val eventBus: EventBus by inject()
    private val errorReporter: ErrorReporter by inject()
    private val prefsWrapper: PrefsWrapper by inject()
    private val messageSender: SystemMessageSender by inject()

    /**
     * While true, the passenger list stays hidden and a company change keeps the current
     * passengers. The first company's arrival ends it.
     */
    var isInitial = true

    //Param Filter
    lateinit var aviaFiltering: AviaTicketFilter
    lateinit var trainFiltering: TrainTicketFilter
    lateinit var hotelFiltering: HotelSearchFilter
    lateinit var transferFiltering: TransferSearchFilter
    lateinit var busFiltering: BusTicketFilter
    lateinit var alraBexFiltering: AlraBexTicketFilter
    lateinit var cyroNorFiltering: CyroNorFilter
    lateinit var additionalFiltering: AdditionalServiceFilter

    /**
     * Stays null until something assigns it; the user getter below dereferences it with !!, so
     * reading user earlier throws.
     */
    var userProfile: UserProfile? = null


    private var defaultPassengers: List<Passenger> = emptyList()
    /**
     * The initializer does not run the setter, so the view gets no visibility call until the first
     * real assignment.
     */
    var passengers: List<Passenger> = defaultPassengers
        set(value) {
            field = value
            // Every assignment pushes visibility: for example, two passengers while isInitial is
            // true keep the list hidden, and an empty list hides it whatever isInitial is.
            viewState.showPassengersRecyclerView(value.isNotEmpty() && !isInitial)
        }
    /**
     * Both null and 0 count as having no trip in hasTrip, but hasNoPerson is true only for an
     * explicit 0.
     */
    var personId: Long? = null

    protected var lastFilled: Boolean? = null

    private var isDirty = false
    /**
     * Id of the company last applied in the CompanyParam branch; onEvent compares it with each new
     * company to tell a real change from a repeat.
     */
    private var lastCompanyId: Long? = null
    /**
     * With endDate, forms the trip period passed to initPager; neither is set anywhere in this
     * class.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var serviceType: ServiceType? = null
    var selectedCompany: Company? = null

    val serviceEventHandler = ServiceEventHandler(this, 2)

    /**
     * Subscribed to NoResultParam on first attach and unsubscribed in onDestroy, together with
     * bookedListener.
     */
    val presenterEventHandler = PresenterEventHandler(this, 1)

    /**
     * Removes exactly the two subscriptions made in onFirstViewAttach; without this, the bus would
     * keep calling into a destroyed presenter and its view state.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(presenterEventHandler)
        eventBus.unsubscribe(bookedListener)
    }

    /**
     * Moxy calls this once per presenter, on the first view attach, so the subscriptions and
     * loaders are not repeated on re-attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventBus.subscribe(SearchParam.NoResultParam::class, presenterEventHandler)
        eventBus.subscribe(SearchParam.NoArgsParam24::class, bookedListener)
        viewState.showMenuProgress()
        // Both loaders run in separate coroutines of presenterScope, with no ordering between
        // them, and are cancelled with the presenter; initPager below does not wait for either.
        presenterScope.launch {
            LoadAvailableCompaniesCount(this@AdditionalServicesPresenter)
        }
        presenterScope.launch {
            LoadProfileInfo(this@AdditionalServicesPresenter)
        }

        // An end date is required whenever a start date is set
        val period = startDate?.let { start ->
            start to endDate!!
        }
        // Built from the state as it is at this moment, so passengers or a personId that a loader
        // fills in later are not in this TravelInfo.
        viewState.initPager(
            TravelInfo(
                userId = savedUserId,
                tripId = personId,
                isNewTrip = isNewTrip(),
                passengers = passengers,
                tripDate = period
            )
        )
    }


    /**
     * Shows the alert through the system message sender, then hides progress even though nothing
     * here showed it; showError is the only shown caller.
     */
    private fun alertAndHideProgress(message: String) {
        messageSender.alert(message)
        viewState.hideProgress()
    }

    /**
     * Null gives false here, while hasTrip also treats null as no trip, so the two checks differ
     * only on null.
     */
    fun hasNoPerson() = personId != null && personId == 0L

    /**
     * Runs on every attach, including re-attach of a recreated view, and re-pushes passengers and,
     * if one is chosen, the company so the new view shows them.
     */
    override fun attachView(view: TravelSearchView) {
        super.attachView(view)
        viewState.populatePassengers(passengers)
        selectedCompany?.let { viewState.populateCompany(it) }
    }

    /**
     * Assigning passengers first runs the setter and updates list visibility; the seven typed
     * filters then get the same list, while additionalFiltering is not touched.
     */
    fun updatePassengerFilters(passengers: List<Passenger>) {
        this.passengers = passengers
        aviaFiltering = aviaFiltering.copy(passengers = passengers)
        trainFiltering = trainFiltering.copy(passengers = passengers)
        hotelFiltering = hotelFiltering.copy(passengers = passengers)
        transferFiltering = transferFiltering.copy(passengers = passengers)
        busFiltering = busFiltering.copy(passengers = passengers)
        alraBexFiltering = alraBexFiltering.copy(passengers = passengers)
        cyroNorFiltering = cyroNorFiltering.copy(passengers = passengers)
        // The selected service picks which filter's isFilled counts; a null type or any unlisted
        // type such as ARBITRARY falls to additionalFiltering, and an empty list always disables
        // the button.
        viewState.enableButton(when (serviceType) {
            ServiceType.AVIA -> aviaFiltering.isFilled
            ServiceType.TRAIN -> trainFiltering.isFilled
            ServiceType.HOTEL -> hotelFiltering.isFilled
            ServiceType.TRANSFER -> transferFiltering.isFilled
            ServiceType.BUS -> busFiltering.isFilled
            ServiceType.VIP_HALL -> alraBexFiltering.isFilled
            ServiceType.AERO_EXPRESS -> cyroNorFiltering.isFilled
            else -> additionalFiltering.isFilled
        } && this.passengers.isNotEmpty())
        // Tells bus subscribers the new passenger count, for example CountParam(3) for three
        // passengers, and zero after clearing.
        eventBus.publish(SearchParam.CountParam(this.passengers.size))
    }

    /**
     * Read from preferences on every access rather than cached, so it reflects the stored id at
     * call time.
     */
    val savedUserId: Long
        get() = prefsWrapper.userId.get()

    /**
     * Each filter branch replaces only the fields it lists; id, name, hasAlleVo and passengers
     * already in the filter are kept. Event types not listed fall through to the empty else.
     */
    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.AdditionalServiceParam -> {
                additionalFiltering = additionalFiltering.copy(
                    additionalService = event.filter.additionalService,
                    serviceDetails = event.filter.serviceDetails
                )
                // Unlike the other filter branches, this one ignores passengers and enables the
                // button on isFilled alone.
                viewState.enableButton(additionalFiltering.isFilled)
            }

            is SearchParam.HideKeyboardParam -> viewState.hideKeyboard()
            is SearchParam.NoResultParam -> viewState.showNoResultState()
            is SearchParam.AviaTicketFilterParam2 -> {
                aviaFiltering = aviaFiltering.copy(
                    alleVo = event.filter.alleVo,
                    airportPoints = event.filter.airportPoints,
                    serviceClass = event.filter.serviceClass,
                    prices = event.filter.prices,
                    wayType = event.filter.wayType
                )
                // Same as passengers.isNotEmpty() && aviaFiltering.isFilled; the other filter
                // branches repeat this pattern with their own filter.
                viewState.enableButton(
                    when {
                        passengers.isNotEmpty() && aviaFiltering.isFilled -> true
                        else -> false
                    }
                )
            }

            is SearchParam.HotelSearchParam -> {
                hotelFiltering = hotelFiltering.copy(
                    alleVo = event.filter.alleVo,
                    city = event.filter.city,
                    roomCount = event.filter.roomCount,
                    checkInDate = event.filter.checkInDate,
                    checkOutDate = event.filter.checkOutDate
                )
                viewState.enableButton(
                    when {
                        passengers.isNotEmpty() && hotelFiltering.isFilled -> true
                        else -> false
                    }
                )
            }

            is SearchParam.TransferSearchFilterParam -> {
                transferFiltering = transferFiltering.copy(
                    departure = event.filter.departure,
                    arrival = event.filter.arrival,
                    listAlleVo = event.filter.listAlleVo
                )
                viewState.enableButton(
                    when {
                        passengers.isNotEmpty() && transferFiltering.isFilled -> true
                        else -> false
                    }
                )
            }

            is SearchParam.BusTicketFilterParam -> {
                busFiltering = busFiltering.copy(
                    listAlleVo = event.filter.listAlleVo,
                    departure = event.filter.departure,
                    arrival = event.filter.arrival,
                    date = event.filter.date
                )
                viewState.enableButton(
                    when {
                        passengers.isNotEmpty() && busFiltering.isFilled -> true
                        else -> false
                    }
                )
            }

            is SearchParam.AlraBexTicketParam -> {
                alraBexFiltering = alraBexFiltering.copy(
                    airport = event.filter.airport,
                    terminal = event.filter.terminal,
                    routeDirection = event.filter.routeDirection,
                    date = event.filter.date,
                    listAlleVo = event.filter.listAlleVo
                )
                viewState.enableButton(
                    when {
                        passengers.isNotEmpty() && alraBexFiltering.isFilled -> true
                        else -> false
                    }
                )
            }

            is SearchParam.TrainTicketFilterParam -> {
                trainFiltering = trainFiltering.copy(
                    alleVo = event.filter.alleVo,
                    date = event.filter.date,
                    departureRailwayStation = event.filter.departureRailwayStation,
                    arrivalRailwayStation = event.filter.arrivalRailwayStation
                )
                viewState.enableButton(
                    when {
                        passengers.isNotEmpty() && trainFiltering.isFilled -> true
                        else -> false
                    }
                )
            }

            is SearchParam.CyroNorFilterParam -> {
                cyroNorFiltering = cyroNorFiltering.copy(
                    fareId = event.filter.fareId,
                    fareIdForPrice = event.filter.fareIdForPrice,
                    date = event.filter.date,
                    maxTicketCount = event.filter.maxTicketCount,
                    fareInfo = event.filter.fareInfo,
                    fareEnum = event.filter.fareEnum,
                    travelDescription = event.filter.travelDescription,
                    formattedDate = event.filter.formattedDate,
                    weekDay = event.filter.weekDay,
                    isBusiness = event.filter.isBusiness,
                    price = event.filter.price
                )
                viewState.enableButton(
                    when {
                        passengers.isNotEmpty() && cyroNorFiltering.isFilled -> true
                        else -> false
                    }
                )
            }

            is SearchParam.CompanyParam -> {
                // Stored before the copies below, which read it back with !!; every filter gets
                // the company fields whether or not the company changed.
                selectedCompany = event.company
                aviaFiltering = aviaFiltering.copy(
                    id = selectedCompany!!.id,
                    name = selectedCompany!!.name,
                    hasAlleVo = selectedCompany!!.hasAlleVo
                )
                trainFiltering = trainFiltering.copy(
                    id = selectedCompany!!.id,
                    name = selectedCompany!!.name,
                    hasAlleVo = selectedCompany!!.hasAlleVo
                )
                hotelFiltering = hotelFiltering.copy(
                    id = selectedCompany!!.id,
                    name = selectedCompany!!.name,
                    hasAlleVo = selectedCompany!!.hasAlleVo
                )
                transferFiltering = transferFiltering.copy(
                    id = selectedCompany!!.id,
                    name = selectedCompany!!.name,
                    hasAlleVo = selectedCompany!!.hasAlleVo
                )
                busFiltering = busFiltering.copy(
                    id = selectedCompany!!.id,
                    name = selectedCompany!!.name,
                    hasAlleVo = selectedCompany!!.hasAlleVo
                )
                cyroNorFiltering = cyroNorFiltering.copy(
                    id = selectedCompany!!.id,
                    name = selectedCompany!!.name,
                    hasAlleVo = selectedCompany!!.hasAlleVo
                )
                alraBexFiltering = alraBexFiltering.copy(
                    id = selectedCompany!!.id,
                    name = selectedCompany!!.name,
                    hasAlleVo = selectedCompany!!.hasAlleVo
                )
                additionalFiltering = additionalFiltering.copy(
                    id = selectedCompany!!.id,
                    name = selectedCompany!!.name,
                    hasAlleVo = selectedCompany!!.hasAlleVo
                )

                // True for the first company (lastCompanyId null) or a different id. Example:
                // lastCompanyId 5 and an event for company 5 skip the block, leaving passengers,
                // the view's company and the service fetch untouched.
                if (lastCompanyId == null || lastCompanyId != selectedCompany!!.id) {

                    // On the first company isInitial is still true, so passengers loaded before it
                    // survive; afterwards, a switch empties every filter's passenger list, the
                    // view's list and passengers, whose setter then hides the list.
                    if (!isInitial) {
                        aviaFiltering = aviaFiltering.copy(passengers = emptyList())
                        trainFiltering = trainFiltering.copy(passengers = emptyList())
                        hotelFiltering = hotelFiltering.copy(passengers = emptyList())
                        transferFiltering = transferFiltering.copy(passengers = emptyList())
                        busFiltering = busFiltering.copy(passengers = emptyList())
                        alraBexFiltering = alraBexFiltering.copy(passengers = emptyList())
                        cyroNorFiltering = cyroNorFiltering.copy(passengers = emptyList())
                        viewState.populatePassengers(emptyList())
                        passengers = emptyList()
                    }


                    // Recorded before the fetch starts, so a repeated event for the same company
                    // within this presenter skips this block.
                    lastCompanyId = selectedCompany!!.id

                    additionalFiltering = additionalFiltering.copy(
                        id = selectedCompany!!.id,
                        name = selectedCompany!!.name,
                        hasAlleVo = selectedCompany!!.hasAlleVo
                    )

                    aviaFiltering = aviaFiltering.copy(
                        id = selectedCompany!!.id,
                        name = selectedCompany!!.name,
                        hasAlleVo = selectedCompany!!.hasAlleVo
                    )
                    trainFiltering = trainFiltering.copy(
                        id = selectedCompany!!.id,
                        name = selectedCompany!!.name,
                        hasAlleVo = selectedCompany!!.hasAlleVo
                    )
                    hotelFiltering = hotelFiltering.copy(
                        id = selectedCompany!!.id,
                        name = selectedCompany!!.name,
                        hasAlleVo = selectedCompany!!.hasAlleVo
                    )
                    transferFiltering = transferFiltering.copy(
                        id = selectedCompany!!.id,
                        name = selectedCompany!!.name,
                        hasAlleVo = selectedCompany!!.hasAlleVo
                    )
                    busFiltering = busFiltering.copy(
                        id = selectedCompany!!.id,
                        name = selectedCompany!!.name,
                        hasAlleVo = selectedCompany!!.hasAlleVo
                    )

                    alraBexFiltering = alraBexFiltering.copy(
                        id = selectedCompany!!.id,
                        name = selectedCompany!!.name,
                        hasAlleVo = selectedCompany!!.hasAlleVo
                    )
                    // Only this filter also receives the whole Company object, not just its id,
                    // name and hasAlleVo.
                    cyroNorFiltering = cyroNorFiltering.copy(
                        id = selectedCompany!!.id,
                        name = selectedCompany!!.name,
                        hasAlleVo = selectedCompany!!.hasAlleVo,
                        company = selectedCompany!!
                    )
                    // The view is told of the company only on a change; attachView re-sends
                    // selectedCompany on later attaches.
                    viewState.populateCompany(selectedCompany!!)

                    // Captured into a local so the coroutine loads services for this event's
                    // company even if selectedCompany is replaced before it runs.
                    val companyId = selectedCompany!!.id
                    presenterScope.launch {
                        FetchCompanyServices(this@AdditionalServicesPresenter, companyId)
                    }
                    // Cleared right after the launch call, so from the first company on, a
                    // non-empty passengers assignment shows the list and a later company switch
                    // clears passengers.
                    isInitial = false

                }
                // Runs on every CompanyParam, changed or not, keeping the repository's companyId
                // equal to the latest event's company.
                cyroNorRepository.repository.companyId = event.company.id
            }

            else -> {}
        }
    }


    // Names the screen, its click handlers and the ui.travel loaders use for the state above
    var tripId by this::personId
    /**
     * A separate field, starting at 0, with its own storage; selectedCompanyId reads this field,
     * not selectedCompany.
     */
    var companyId: Long = 0L
    var isUser = false
    var isRestored = false
    var searchStarted = false
    var showCompanySelector: Boolean? = null
    /**
     * Delegates to defaultPassengers, not passengers, so writing it neither changes passengers nor
     * runs the visibility setter.
     */
    var travelPassengers by this::defaultPassengers
    /**
     * Both aliases write serviceType directly, bypassing selectService, so the view is not told of
     * the new type.
     */
    var selectedService by this::serviceType
    var selectedServiceType by this::serviceType
    var company by this::selectedCompany
    /**
     * Property-reference delegates read and write the lateinit backing field itself, so reading
     * any of these filter aliases before assignment throws as the field would.
     */
    var aviaFilter by this::aviaFiltering
    var aviaTicketFilter by this::aviaFiltering
    var welsaTor by this::trainFiltering
    var trainTicketFilter by this::trainFiltering
    var hotelFilter by this::hotelFiltering
    var hotelSearchFilter by this::hotelFiltering
    var transferFilter by this::transferFiltering
    var transferSearchFilter by this::transferFiltering
    var busFilter by this::busFiltering
    var busTicketFilter by this::busFiltering
    var cyroNorFilter by this::cyroNorFiltering
    var alraBexFilter by this::alraBexFiltering
    var additionalFilter by this::additionalFiltering
    var additionalServiceFilter by this::additionalFiltering
    val resultBus get() = eventBus
    val messenger get() = messageSender
    val messageNotifier get() = messageSender
    val errorHandler get() = errorReporter
    /**
     * Throws NullPointerException while userProfile is null.
     */
    val user get() = userProfile!!
    val userId get() = savedUserId
    val selectedCompanyId get() = companyId
    val getCompaniesCountUseCase = lazy { AppSettings() }
    val getCompanyDetailsUseCase: Lazy<GetCompanyUseCase> = inject()
    /**
     * Wraps the already-injected instances; value resolves them only on first access.
     */
    val getServiceUseCase = lazy { appConfig }
    val sendMessageUseCase = lazy { sendMessage }
    val searchParamsStore get() = eventBus

    /** Employees picked in the selectors join the passengers. */
    val employeeListener = EventBus.Listener { event ->
        if (event is SearchParam.EmployeeParam) viewState.employeeSelected(event.profile, false)
    }
    /**
     * Mirrors employeeListener for UserProfileParam, handing the profile to the same view call
     * with the same false flag.
     */
    val userProfileListener = EventBus.Listener { event ->
        if (event is SearchParam.UserProfileParam) viewState.employeeSelected(event.profile, false)
    }
    /** A booking made from this screen's variants (NoArgsParam24) closes it when it shows again, as a sent request does. */
    val bookedListener = EventBus.Listener { viewState.createAdditionalOrder() }

    /**
     * The stored type decides which filter updatePassengerFilters checks and which screen search
     * opens, so it must be set before either is used.
     */
    fun selectService(type: ServiceType) {
        serviceType = type
        viewState.selectService(type)
    }

    fun currentUserId() = savedUserId
    fun isNewTrip() = !hasTrip()
    /**
     * Worked cases: null becomes 0L and gives false, 0 gives false, 12 gives true; isNewTrip is
     * its negation.
     */
    fun hasTrip() = (personId ?: 0L) != 0L
    /**
     * Plain pass-throughs to the private or longer-named members, kept so other callers can use
     * these names.
     */
    fun updatePassengers(passengers: List<Passenger>) = updatePassengerFilters(passengers)
    fun showError(message: String) = alertAndHideProgress(message)

    /** Opens the results of the chosen service with the current passengers; ARBITRARY sends a request instead. */
    fun search() {
        // Set before the dispatch, even when the type matches no branch and nothing opens.
        searchStarted = true
        when (serviceType) {
            // Each branch copies the current passengers into its filter, stores the copy back
            // through also, and passes that same object on, so the saved filter matches what was
            // searched. TRAIN and AERO_EXPRESS turn a null personId into 0L; the others pass it as
            // is.
            ServiceType.AVIA -> viewState.openAviaVariants(personId, aviaFiltering.copy(passengers = passengers).also { aviaFiltering = it })
            ServiceType.TRAIN -> viewState.openTrainVariants(personId ?: 0L, trainFiltering.copy(passengers = passengers).also { trainFiltering = it })
            ServiceType.HOTEL -> viewState.openHotelVariants(personId, hotelFiltering.copy(passengers = passengers).also { hotelFiltering = it })
            ServiceType.TRANSFER -> viewState.openTransferVariants(personId, transferFiltering.copy(passengers = passengers).also { transferFiltering = it })
            ServiceType.BUS -> viewState.openBusVariants(personId, busFiltering.copy(passengers = passengers).also { busFiltering = it })
            ServiceType.VIP_HALL -> viewState.openAlraBexVariants(personId, alraBexFiltering.copy(passengers = passengers).also { alraBexFiltering = it })
            ServiceType.AERO_EXPRESS -> viewState.openCyroNorCheckout(personId ?: 0L, cyroNorFiltering.copy(passengers = passengers).also { cyroNorFiltering = it })
            // Runs the shared sendMessage loader in presenterScope instead of opening a screen; a
            // null or unlisted type does nothing.
            ServiceType.ARBITRARY -> presenterScope.launch { ui.travel.sendMessage(this@AdditionalServicesPresenter) }
            else -> Unit
        }
    }
}
