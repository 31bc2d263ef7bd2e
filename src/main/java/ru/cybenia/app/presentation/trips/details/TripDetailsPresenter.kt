/*
 * Presenter for the trip details screen. It loads a trip through tripDetailsUseCase, marks
 * low-cost flights, works out which status filters apply, and pushes either the full trip or a
 * status-filtered copy to TripDetailsView. Service actions such as annul, cancel, issue, restore,
 * print and download each call a use case that returns Either. A Left goes to handleBookingError,
 * and a Right usually goes to onServiceUpdated, which closes the screen and reloads the trip after
 * a second. attachView subscribes to event-bus events that onEvent turns into the same actions. It
 * also collects a selectedDate-driven flow whose emissions trigger populateServices.
 * populateServices and applyFilter share the unfiltered trip, currentFilter and filterServiceIds.
 */
package ru.cybenia.app.presentation.trips.details

import arbitrary.CancelArbitraryUseCase
import app.auth.LoginStateFlow
import booking.AnnulServiceUseCase
import either.Either
import either.fold
import app.task.getString
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam as AppEvent
import app.files.FileUtils
import app.dialog.usecase.GetDialogUseCase
import app.domain.hotel.AnnulBookingUseCase
import cyronor.CyroNorUseCase
import app.company.GetCompanyUseCase
import java.math.BigDecimal
import ru.cybenia.app.domain.model.service.BusCancelAmount
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import message.SystemMessageSender as MessageManager
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import prefs.PrefsWrapper as AppPreferences
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.auth.LoginState
import ru.cybenia.app.domain.model.params.DownloadTicketsZipParams
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.FilterService
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.service.TaxiVoucher
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.hotel.HotelService
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.domain.model.service.transfer.TransferService
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.firstForAcceptation
import ru.cybenia.app.global.presentation.BasePresenter
import ru.cybenia.app.presentation.trips.details.AnnulServiceAction
import transfer2.CancelServiceUseCase
import transfer2.PurchaseServiceUseCase
import app.domain.usecase.DownloadTicketsZipUseCase
import app.timezone.GetUserTimeZone as GetUserTimeZoneUseCase
import app.trip.GetTripDetailsUseCase
import app.trips2.searchQueryObserver
import app.trips2.TrackGarvaLinLambda
import app.trips2.getServiceList
import app.trips2.pageLoader
import app.trips2.talleTraLoader
import app.trip.TicketUseCase as PrintTripDocumentUseCase
import app.trip.ServiceQueryUseCase as RestoreServiceUseCase

/**
 * The top-level helpers called in this class (pageLoader, searchQueryObserver, talleTraLoader,
 * getServiceList, cancelWithPenalty and TrackGarvaLinLambda) receive this presenter itself, so its
 * public fields and methods form part of its contract. onEvent only receives the event types
 * subscribed in attachView.
 */
@InjectViewState
class TripDetailsPresenter : BasePresenter<TripDetailsView>(), EventBus.Listener {
    /**
     * Every dependency below is resolved lazily by Koin on first access, not when the presenter is
     * constructed.
     */
    private val annulBookingUseCase: AnnulBookingUseCase by inject()

    private val loadTripUseCase: LoadTripUseCase by inject()

    private val sendTripUseCase: SendTripUseCase by inject()

    private val userTimeZoneUseCase: GetUserTimeZoneUseCase by inject()

    private val serviceListUseCase: GetServiceListUseCase by inject()

    private val tripDetailsUseCase: GetTripDetailsUseCase by inject()

    private val checkServiceUseCase: CheckServiceUseCase by inject()

    private val annulServiceUseCase: AnnulServiceUseCase by inject()

    private val loadServiceUseCase: LoadServiceUseCase by inject()

    private val loginStateUseCase: LoginStateFlow by inject()

    private val airlineUseCase: AirlineUseCase by inject()

    private val hotelUseCase: HotelUseCase by inject()

    private val trainUseCase: TrainUseCase by inject()

    private val transferUseCase: TransferUseCase by inject()

    private val busUseCases: BusUseCase by inject()

    private val cyroNorUseCase: CyroNorUseCase by inject()

    private val taxiUseCase: TaxiUseCase by inject()

    private val passengerUseCase: PassengerUseCase by inject()

    private val printTripDocumentUseCase: PrintTripDocumentUseCase by inject()

    private val fileUseCase: GetFilesUseCase by inject()

    private val analyticsUseCase: GetTradeAnalyticTypesForTripTypesUseCase by inject()

    private val dialogUseCase: GetDialogUseCase by inject()

    private val contactUseCase: GetContactUseCase by inject()

    private val companyUseCase: GetCompanyUseCase by inject()

    private val purchaseServiceUseCase: PurchaseServiceUseCase by inject()

    private val cancelServiceUseCase: CancelServiceUseCase by inject()

    private val annulServiceAction: AnnulServiceAction by inject()

    private val reservationUseCase: ReservationUseCase by inject()

    private val acceptanceUseCase: TripAcceptanceUseCase by inject()

    private val approvalUseCase: TripApprovalUseCase by inject()

    private val restoreServiceUseCase: RestoreServiceUseCase by inject()

    private val cancelArbitraryUseCase: CancelArbitraryUseCase by inject()

    private val downloadTicketsZipUseCase: DownloadTicketsZipUseCase by inject()

    private val eventBus: EventBus by inject()

    private val currencyProvider: AppPreferences by inject()

    val messageManager: MessageManager by inject()

    val errorHandler: ErrorReporter by inject()

    @JvmField var isLoaded: Boolean = false

    @JvmField var isBusy: Boolean = false
    var wasRefreshed: Boolean = false

    /**
     * Stays null until applyFilter first stores a value. While null, both populateServices and
     * applyFilter take their first-load branches.
     */
    var currentFilter: FilterService? = null
    /**
     * Set to true the first time a FilterSelected event arrives and never reset in this class.
     * showTrip passes it to setFavorite when hasServices is false.
     */
    private var isFilterChanged: Boolean = false
    /**
     * Holds the ids of the FilterService entries that match at least one loaded service. It is
     * rebuilt on each successful populateServices, and applyFilter shows the filter control only
     * when it is non-empty.
     */
    private var filterServiceIds: List<Int> = emptyList()
    /**
     * Copied from the last trip shown; while true, sending for approval is reported as
     * unavailable.
     */
    private var isClosed: Boolean = false
    @JvmField var companyId: Long = 0
    /**
     * Read by every trip load and by the service, zip and voucher requests. It stays 0 until
     * assigned from outside.
     */
    @JvmField var tripId: Long = 0
    /**
     * Used by downloadTicketsZip and printDocument, both in the request and, for printing, in the
     * saved file name.
     */
    var voucherId: Long = 0
    @JvmField var passengers: List<Passenger> = emptyList()
    @JvmField var taxiVouchers: List<TaxiVoucher> = emptyList()
    var files: List<TripFile> = emptyList()
    @JvmField var dialogId: Long = 0
    @JvmField var dialogClientId: Long = 0
    var contactPersonId: Long = 0
    /**
     * Holds the unfiltered trip from the last successful load. applyFilter shows filtered copies
     * without replacing it, so each new filter starts again from the full service lists.
     */
    @JvmField var trip: Trip? = null
    @JvmField var loginState: LoginState? = null
    private val status = MutableStateFlow<List<AcceptationState>?>(null)
    /**
     * While this is null, the services flow emits null and no load runs. StateFlow drops a value
     * equal to the current one, so setting the same date twice triggers only one load.
     */
    private val selectedDate = MutableStateFlow<LocalDateTime?>(null)
    /**
     * mapLatest cancels a load still in progress when a newer date arrives. The local date-time is
     * read as UTC, so 10:00 becomes 10:00Z whatever timeZoneId holds. The flow is cold, so every
     * new collector runs the load again for the current date.
     */
    private val services =
        selectedDate.mapLatest { time ->
            time?.let { loadTripUseCase(tripId, it.atOffset(ZoneOffset.UTC).toInstant()) }
        }
    /**
     * The collector started in attachView. It is cancelled before a new one starts, so repeated
     * attaches never leave two running.
     */
    private var servicesJob: Job? = null
    var pendingTitle: String = ""
    /** The trip title as the user edits it; saved half a second after the last change. */
    val statusFlow = MutableStateFlow<String?>(null)
    @JvmField var expenses: List<TripExpense> = emptyList()
    var airlines: List<Airline> = emptyList()
    /**
     * Replaced only by a non-null result from loadUserTimeZone.
     */
    var timeZoneId = "Europe/Moscow"

    /**
     * The cast to T cannot be checked at run time because of type erasure. A list holding the
     * wrong type fails later, at the point where an element is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : CommonService> getServiceList(
        services: List<CommonService>,
        currentFilter: FilterService
    ): List<T> {
        // The parameter is shadowed here. Only services whose status is among the filter's
        // statuses remain.
        val services = services.filter { service ->
            currentFilter.statuses.contains(service.status)
        }

        return services.map { it as T }
    }

    /**
     * Получить код валюты по умолчанию
     */
    val currencyCode: String
        get() = currencyProvider.defaultCurrency().get()

    /**
     * Despite the parameter name, the id goes to annulServiceUseCase. A success closes the screen
     * and reloads the trip.
     */
    fun annulBooking(annulBooking: Long) {
        viewState.showLoading()

        presenterScope.launch {
            annulServiceUseCase(annulBooking)
                .fold({
                    handleBookingError(errorHandler.awaitErrorMessage(it, "annulServiceUseCase"))
                }, {
                    onServiceUpdated()
                })
        }
    }

    /**
     * The same flow as annulBooking, but it runs through annulServiceAction. Failures go through
     * the same error path.
     */
    fun annulService(serviceId: Long) {
        viewState.showLoading()

        presenterScope.launch {
            annulServiceAction(serviceId)
                .fold({
                    handleBookingError(errorHandler.awaitErrorMessage(it, "annulServiceUseCase"))
                }, {
                    onServiceUpdated()
                })
        }
    }

    /**
     * The view gets a saving state at once, and the service list is requested after a one-second
     * wait. A trip must already be loaded, because trip!! throws NullPointerException otherwise.
     */
    fun showService(serviceId: Long, serviceStatus: Int) {
        viewState.showSaving()
        presenterScope.launch {
            delay(1000)

            serviceListUseCase(tripId, serviceId)
                .fold({
                    handleBookingError(errorHandler.awaitErrorMessage(it, "trainDetailsUseCase"))
                }, {
                    viewState.showService(serviceStatus, it, trip!!.companyId, false)
                    viewState.hideLoading()
                })
        }
    }

    /**
     * Cancels an arbitrary service by event id. A success closes the screen and reloads, like the
     * other cancellations.
     */
    fun cancelArbitrary(eventId: Long) {
        viewState.showDetails()
        presenterScope.launch {
            cancelArbitraryUseCase(eventId)
                .fold({
                    handleBookingError(errorHandler.awaitErrorMessage(it, "cancelArbitraryUserCase"))
                }, {
                    onServiceUpdated()
                })
        }
    }

    /**
     * Отмена услуги (общий метод)
     */
    fun cancelService(linkId: Long) {
        // The CancelWithPenalty branch also reaches this method once checkServiceUseCase answers
        // true.
        viewState.showDetails()
        presenterScope.launch {
            cancelServiceUseCase(linkId)
                .fold({
                    handleBookingError(errorHandler.awaitErrorMessage(it, "cancelServiceUseCase"))
                }, {
                    onServiceUpdated()
                })
        }
    }

    /**
     * Only this action passes its id to handleBookingError. A changed-price answer can therefore
     * tell the view which service the new price belongs to, while the others report service 0.
     */
    fun issueService(linkId: Long) {
        viewState.showSaving()
        presenterScope.launch {
            purchaseServiceUseCase(linkId)
                .fold({
                    handleBookingError(errorHandler.awaitErrorMessage(it, "purchaseServiceUseCase"), linkId)
                }, {
                    onServiceUpdated()
                })
        }
    }

    /** Issues (buys) a booked service; the service screens' name for issueService. */
    fun purchaseService(linkId: Long) = issueService(linkId)

    /**
     * The archive is requested for the current tripId and voucherId, and the base64 result is
     * written to Downloads under fileName. A failed write is reported with the string resource,
     * like a request error.
     */
    fun downloadTicketsZip(fileName: String) {
        presenterScope.launch {
            viewState.showDownloading()
            downloadTicketsZipUseCase(DownloadTicketsZipParams(tripId, voucherId))
                .fold({
                    handleBookingError(errorHandler.awaitErrorMessage(it, "downloadTicketsZipUseCase"))
                }, {
                    val result = FileUtils.saveBase64ToDownloads(it, fileName)
                    if (result) {
                        viewState.closeScreen()
                        viewState.showOffline(fileName)
                    } else handleBookingError(getString(R.string.error_file_download), 0)
                })
        }
    }

    /**
     * Both branches first return the view from its loading state to its content. A message such as
     * "changed_price::1 200::1 350" splits into three parts; once spaces are removed these give
     * 1200 and 1350. A missing or non-integer part, such as "12.50", becomes 0. Any other message
     * shows the error state and an alert.
     */
    fun handleBookingError(errorMessage: String, serviceId: Long = 0) {
        viewState.hideLoading()
        viewState.showContent()

        if (errorMessage.startsWith("changed_price")) {
            // Message format: changed_price::<old price>::<new price>
            val list = errorMessage.split("::")
            val oldAmount = list.getOrNull(1)?.replace(" ", "")?.toIntOrNull() ?: 0
            val newAmount = list.getOrNull(2)?.replace(" ", "")?.toIntOrNull() ?: 0

            viewState.showChangedPrice(serviceId, oldAmount, newAmount)
        } else {
            viewState.showErrorState()
            messageManager.alert(errorMessage)
        }
    }

    /**
     * isChanged can only set isFilterChanged to true and never clears it. All seven service lists
     * are filtered by the chosen filter's statuses.
     */
    private fun applyFilter(filterService: FilterService, isChanged: Boolean) {
        if (isChanged) {
            isFilterChanged = true
        }

        // On the first call no filter is stored yet, so the requested filter is ignored. The
        // choice is ACTIVE if any avia, train, hotel, cyronor, transfer or bus service has an
        // active status, otherwise ALL. Arbitrary services are not counted here.
        val currentFilter = if (this.currentFilter == null) {
            trip?.let { trip ->
                val services =
                    trip.aviaServices + trip.trainServices + trip.hotelServices +
                            trip.cyroNorServices + trip.transferServices + trip.busServices

                if (services.any { FilterService.ACTIVE.statuses.contains(it.status) }) FilterService.ACTIVE else FilterService.ALL
            }
        } else {
            filterService
        }

        // The value is stored before the null check. With no trip on the first call, currentFilter
        // stays null and the next call again takes the first-call branch.
        this.currentFilter = currentFilter

        if (currentFilter == null) return

        val aviaServices =
            this.trip?.aviaServices?.filter { currentFilter.statuses.contains(it.status) }
                ?: emptyList()
        val trainServices: List<TrainService> =
            this.trip?.trainServices?.filter { currentFilter.statuses.contains(it.status) }
                ?: emptyList()
        val hotelServices: List<HotelService> =
            this.trip?.hotelServices?.filter { currentFilter.statuses.contains(it.status) }
                ?: emptyList()
        val cyroNorServices: List<CyroNorService> =
            this.trip?.cyroNorServices?.filter { currentFilter.statuses.contains(it.status) }
                ?: emptyList()

        val filteredCyroNorServices = cyroNorServices.ifEmpty {
            getServiceList<CyroNorService>(cyroNorServices, this.currentFilter!!)
        }

        val transfer : List<TransferService> =
            this.trip?.transferServices?.filter { currentFilter.statuses.contains(it.status) }
               ?: emptyList()

        val arbitraryService: List<ArbitraryService> =
            this.trip?.arbitraryServices?.filter { currentFilter.statuses.contains(it.status) }
                ?: emptyList()

        val busServices = this.trip
            ?.busServices?.filter { currentFilter.statuses.contains(it.status) }.orEmpty()

        val filteredBusServices = busServices.ifEmpty {
            getServiceList<BusService>(busServices, this.currentFilter!!)
        }

        // Only the service lists differ from this.trip. The fields that showTrip copies from it,
        // such as passengers, files and dialog ids, therefore keep the loaded values.
        val tripWithFilteredItems = this.trip?.copy(
            aviaServices = aviaServices,
            trainServices = trainServices,
            hotelServices = hotelServices,
            cyroNorServices = filteredCyroNorServices,
            arbitraryServices = arbitraryService,
            busServices = filteredBusServices,
            transferServices = transfer
        )

        if (tripWithFilteredItems != null) {
            // isFilterTrip = true keeps this.trip pointing at the unfiltered data.
            showTrip(tripWithFilteredItems, true)
        }

        if (filterServiceIds.isNotEmpty()) {
            viewState.showFilter(currentFilter)
        }
    }

    /**
     * Subscribes to the fifteen event types handled in onEvent. It then restarts the services
     * collector, which, because selectedDate is a StateFlow, reloads at once if a date is already
     * set.
     */
    override fun attachView(view: TripDetailsView) {
        super.attachView(view)

        eventBus.subscribe(AppEvent.TripChanged::class, this)
        eventBus.subscribe(AppEvent.ServiceSelected::class, this)
        eventBus.subscribe(AppEvent.IdParam::class, this)
        eventBus.subscribe(AppEvent.TimeZoneChanged::class, this)
        eventBus.subscribe(AppEvent.ServiceIdsParam::class, this)
        eventBus.subscribe(AppEvent.ShowService::class, this)
        eventBus.subscribe(AppEvent.AnnulBooking::class, this)
        eventBus.subscribe(AppEvent.CancelTrainTickets::class, this)
        eventBus.subscribe(AppEvent.BusPassengersParam::class, this)
        eventBus.subscribe(AppEvent.ServicesChanged::class, this)
        eventBus.subscribe(AppEvent.FilterSelected::class, this)
        eventBus.subscribe(AppEvent.CancelWithPenalty::class, this)
        eventBus.subscribe(AppEvent.ReservationIdParam::class, this)
        eventBus.subscribe(AppEvent.NoArgsParam::class, this)
        eventBus.subscribe(AppEvent.AmountParam::class, this)

        servicesJob?.cancel()
        servicesJob = presenterScope.launch {
            // The loaded value is not used; each emission only runs populateServices with the
            // airlines stored from the previous call.
            services.collect {
                populateServices(airlines)
            }
        }
    }

    override fun detachView(view: TripDetailsView) {
        // Unsubscribes from every event type before the view detaches, so onEvent receives nothing
        // while no view is attached.
        eventBus.unsubscribe(this)

        super.detachView(view)
    }

    /**
     * Dispatches by event type. Most branches either reload the trip or run one service action,
     * with its result handled the same way as in the public action methods.
     */
    override fun onEvent(event: AppEvent) {
        if (event is AppEvent.TripChanged || event is AppEvent.NoArgsParam) {
            presenterScope.launch {
                populateServices(airlines)
            }
        } else if (event is AppEvent.IdParam) {
            val serviceId = event.id
            presenterScope.launch {
                // The result of loadServiceUseCase is ignored. The trip reload runs after it
                // completes, whether it succeeded or failed.
                loadServiceUseCase(tripId, serviceId)
                populateServices(airlines)
            }
        } else if (event is AppEvent.ServiceSelected) {
            viewState.showServiceDetails(event.serviceId)
        } else if (event is AppEvent.TimeZoneChanged) {
            presenterScope.launch {
                loadUserTimeZone()
            }
        } else if (event is AppEvent.ServiceIdsParam) {
            val serviceId = event.serviceId
            val ticketIds = event.serviceIds
            viewState.showDetails()
            presenterScope.launch {
                // Cancels the given tickets of the service. The error path and the reload on
                // success match the other cancellations.
                reservationUseCase.cancelTickets(serviceId, ticketIds)
                    .fold({
                        handleBookingError(errorHandler.awaitErrorMessage(it, "cancelAviaUseCase"))
                    }, {
                        onServiceUpdated()
                    })
            }
        } else if (event is AppEvent.ShowService) {
            // The service status is fixed at 1 for services opened through this event.
            showService(event.serviceId, 1)
        } else if (event is AppEvent.AnnulBooking) {
            annulBooking(event.serviceId)
        } else if (event is AppEvent.CancelTrainTickets) {
            val serviceId = event.serviceId
            val ticketIds = event.ticketIds
            presenterScope.launch {
                viewState.showLoading()
                trainUseCase.cancelTrainTicket(serviceId, ticketIds)
                    .fold({
                        handleBookingError(errorHandler.awaitErrorMessage(it, "cancelTrainUseCase"))
                    }, {
                        onServiceUpdated()
                    })
            }
        } else if (event is AppEvent.BusPassengersParam) {
            val orderId = event.orderId
            // Each passenger's ticket id is widened to Long, and all three amounts of every cancel
            // entry are zero.
            val passengers = event.passengers.map { BusCancelAmount.CancelTicket(it.ticketId.toLong(), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO) }
            presenterScope.launch {
                viewState.showLoading()
                busUseCases.cancelBusService(orderId, passengers)
                    .fold({
                        handleBookingError(errorHandler.awaitErrorMessage(it, "cancelBusUseCase"))
                    }, {
                        onServiceUpdated()
                    })
            }
        } else if (event is AppEvent.ServicesChanged) {
            presenterScope.launch {
                populateServices(airlines)
            }
        } else if (event is AppEvent.FilterSelected) {
            applyFilter(event.filter, true)
        } else if (event is AppEvent.ReservationIdParam) {
            // Builds the TrackGarvaLinLambda object with this presenter and the reservation id,
            // then invokes it inside the coroutine.
            presenterScope.launch { TrackGarvaLinLambda(this@TripDetailsPresenter, event.reservationId)() }
        } else if (event is AppEvent.CancelWithPenalty) {
            val serviceId = event.serviceId
            val penalty: BigDecimal = event.penalty
            viewState.showDetails()
            presenterScope.launch {
                // When the check answers true, the service is cancelled at once. When it answers
                // false, the view shows the penalty from the event, and the user's answer arrives
                // later as AmountParam.
                checkServiceUseCase(serviceId)
                    .fold({
                        handleBookingError(errorHandler.awaitErrorMessage(it, "checkGarvaLinUseCase"))
                    }, {
                        if (it) {
                            cancelService(serviceId)
                        } else {
                            viewState.hideLoading()
                            viewState.showBackPenalty(serviceId, penalty)
                        }
                    })
            }
        } else if (event is AppEvent.AmountParam) {
            // the penalty sheet's answer: the service is cancelled with the penalty the user accepted
            presenterScope.launch { app.trips2.cancelWithPenalty(event.id, event.amount, this@TripDetailsPresenter) }
        }
    }

    /** The trip's services as last loaded, unfiltered. */
    val loadedServices: List<CommonService>
        get() = trip?.let {
            // All seven lists are joined in a fixed order, hotel first. The result is empty while
            // no trip is loaded.
            it.hotelServices + it.aviaServices + it.trainServices + it.transferServices +
                it.cyroNorServices + it.arbitraryServices + it.busServices
        } ?: emptyList()

    /** Emits after each load for the selected date; the screen redraws its list then. */
    val servicesFlow get() = services

    val selectedFilter: FilterService? get() = currentFilter

    /** The ids of the filters that match at least one service of the trip (the filter sheet reads them as an integer list). */
    val filterList: List<Int> get() = FilterService.values().filter { filterServiceIds.contains(it.id) }.map { it.id }

    val timeZone: String get() = timeZoneId

    /** With the storage permission granted the pending voucher is printed. */
    fun onPermissionResult(granted: Boolean) {
        if (granted) printDocument()
    }

    /**
     * Each new non-null value leads to a load for that moment and then a full trip reload through
     * the collector started in attachView.
     */
    fun setSelectedDate(datetime: LocalDateTime?) {
        selectedDate.value = datetime
    }

    /**
     * On success the screen closes, and the selected date is set to now, which triggers a fresh
     * load through the services flow. hideLoading runs after both the success and the refusal
     * branches.
     */
    fun restoreService(serviceId: Long, serviceType: ServiceType) {
        presenterScope.launch {
            viewState.showRestoring()

            restoreServiceUseCase(RestoreServiceUseCase.Params(serviceId, serviceType)).fold({
                handleBookingError(errorHandler.awaitErrorMessage(it, "restoreServiceUseCase"))
            }, {
                if (it) {
                    viewState.closeScreen()
                    presenterScope.launch {
                        selectedDate.value = LocalDateTime.now()
                    }
                } else {
                    viewState.showContent()
                    messageManager.alertRes(R.string.trip_services_restore_error)
                }

                viewState.hideLoading()
            })
        }
    }

    /**
     * Runs once for the presenter's first view and starts the search-query observer and the page
     * loader as separate coroutines.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch { searchQueryObserver(this@TripDetailsPresenter) }

        presenterScope.launch {
            pageLoader(this@TripDetailsPresenter)
        }
    }

    /**
     * On success the screen closes first and the trip reloads after a one-second delay. On failure
     * the message is shown and loading is hidden, with no reload.
     */
    fun onServiceUpdated(success: Boolean = true, errorMessage: String = "") {
        if (success) {
            viewState.closeScreen()

            presenterScope.launch {
                delay(1000)
                reloadTrip()
            }
        } else {
            messageManager.alert(errorMessage)
            viewState.hideLoading()
        }
    }

    /**
     * Reloads with the airlines from the previous populateServices call, so low-cost marking stays
     * the same.
     */
    private fun reloadTrip() {
        presenterScope.launch {
            populateServices(airlines)
        }
    }

    /**
     * A null result keeps the current zone id. An error goes through handleBookingError.
     */
    suspend fun loadUserTimeZone() {
        userTimeZoneUseCase(null).fold({
            handleBookingError(errorHandler.awaitErrorMessage(it, "getUserTimeZone"))
        }, {
            timeZoneId = it ?: timeZoneId
        })
    }

    /**
     * The airlines are stored first so that later reloads reuse them. Each flight is marked
     * low-cost when any segment's airline code matches an airline in the list flagged isLowcoster.
     * For example, segments by XX and YY, with YY flagged, give isLowcoster true.
     */
    suspend fun populateServices(airlines: List<Airline>) {
        this.airlines = airlines

        val tripResult: Either<String, Trip> = when (val result = tripDetailsUseCase(tripId)) {
            is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.value, "getTripDetailsUseCase"))
            is Either.Right -> Either.Right(result.value)
        }

        if (tripResult is Either.Right) {
            var trip = tripResult.value

            if (trip.aviaServices.isNotEmpty()) {
                val services = trip.aviaServices.map { service ->
                    val segments = service.directions.flatMap { direction -> direction.segments }

                    val isPartnerLowcost = segments.any { segment ->
                        airlines.any { airline ->
                            segment.airline == airline.code && airline.isLowcoster
                        }
                    }

                    service.copy(isLowcost = isPartnerLowcost)
                }

                trip = trip.copy(aviaServices = services)
            }

            // The unfiltered trip is stored and shown before any filter is applied. Because of its
            // argument types, the getServiceList call below resolves to the imported app.trips2
            // function, not to the private generic one.
            showTrip(trip, false)
            talleTraLoader(this)
            getServiceList(this, !trip.isClosed)

            // Each status maps to the first FilterService, in declaration order, whose statuses
            // contain it; statuses that match no filter are dropped. Unlike the fallback checks
            // below, arbitrary services count here. For example, two active services and one
            // archived one give the ids of ACTIVE and ARCHIVED once each.
            val servicesStatuses =
                (trip.aviaServices + trip.trainServices + trip.hotelServices + trip.cyroNorServices + trip.transferServices + trip.arbitraryServices + trip.busServices)
                    .asSequence()
                    .map { it.status }
                    .map { status -> FilterService.values().firstOrNull { filter -> filter.statuses.contains(status) } }
                    .filterNotNull()
                    .distinct()
                    .toList()

            filterServiceIds = servicesStatuses.map { it.id }

            val currentFilter = this@TripDetailsPresenter.currentFilter
            // The first load shows ACTIVE when the trip has any active service; a reload keeps the
            // stored (the user's) filter while it matches a service. Otherwise the order is ACTIVE,
            // then ARCHIVED, then ALL, judged on the non-arbitrary services.
            if (currentFilter == null && filterServiceIds.contains(FilterService.ACTIVE.id)) {
                applyFilter(FilterService.ACTIVE, false)
            } else if (currentFilter != null && filterServiceIds.contains(currentFilter.id)) {
                applyFilter(currentFilter, false)
            } else {
                when {
                    (trip.aviaServices + trip.trainServices + trip.hotelServices + trip.cyroNorServices + trip.transferServices + trip.busServices).any {
                        FilterService.ACTIVE.statuses.contains(
                            it.status
                        )
                    } -> {
                        applyFilter(FilterService.ACTIVE, false)
                    }

                    (trip.aviaServices + trip.trainServices + trip.hotelServices + trip.cyroNorServices + trip.transferServices + trip.busServices).any {
                        FilterService.ARCHIVED.statuses.contains(
                            it.status
                        )
                    } -> {
                        applyFilter(FilterService.ARCHIVED, false)
                    }

                    else -> {
                        applyFilter(FilterService.ALL, false)
                    }
                }
            }
        }

        // An error from the trip load wins over a login error. Login state is still requested when
        // the trip failed. A login failure becomes the literal message "getLoginStateUseCase".
        val acceptationResult: Either<String, Acceptation?> = when (tripResult) {
            is Either.Left -> Either.Left(tripResult.error)
            is Either.Right -> Either.Right(tripResult.value.acceptationInfo)
        }

        val loginResult: Either<String, LoginState> = when (val result = loginStateUseCase()) {
            is Either.Left -> Either.Left("getLoginStateUseCase")
            is Either.Right -> Either.Right(result.value)
        }

        val result: Either<String, Pair<Acceptation?, LoginState>> = when (acceptationResult) {
            is Either.Left -> Either.Left(acceptationResult.error)
            is Either.Right -> when (loginResult) {
                is Either.Left -> Either.Left(loginResult.error)
                is Either.Right -> Either.Right(Pair(acceptationResult.value, loginResult.value))
            }
        }

        result.fold({
            handleBookingError(it)
        }, { (acceptation, loginState) ->
            this.loginState = loginState

            // The scheme, step and acceptor are each chosen by firstForAcceptation.
            // loginState.userId!! throws NullPointerException when there is a scheme step but no
            // user id.
            val schema = acceptation?.schemes?.firstForAcceptation()
            val schemaStep = schema?.steps?.firstForAcceptation()
            val acceptor =
                schemaStep?.acceptors?.firstForAcceptation(loginState.userId!!, loginState.isApproveManager)

            val hasAcceptor = acceptor != null

            viewState.showAcceptation(
                acceptation?.state,
                acceptation?.schemes ?: emptyList(),
                loginState,
                hasAcceptor,
                acceptation?.comment,
                acceptation?.initiator ?: 0L
            )

            // For example, WAITING with two schemes gives false. NOT_REQUIRED on an open trip
            // whose preApprovalNeeded is false gives true. A null trip also gives false, because
            // null == false is false.
            val state = acceptation?.state ?: AcceptationState.NOT_REQUIRED
            // Approval is not offered while a non-empty acceptation scheme is still waiting
            val isApprovalAvailable =
                if (state == AcceptationState.WAITING && (acceptation?.schemes ?: emptyList()).isNotEmpty()) {
                    false
                } else {
                    !isClosed && trip?.preApprovalNeeded == false
                }

            viewState.showProgress()
            presenterScope.launch {
                viewState.showSendForApproval(isApprovalAvailable)
            }
        })
    }

    /**
     * Only an unfiltered trip (isFilterTrip false) replaces this.trip. The remaining fields are
     * copied from whichever trip is passed in.
     */
    private fun showTrip(trip: Trip, isFilterTrip: Boolean) {
        this.viewState.hideLoading()

        if (!isFilterTrip) {
            this.trip = trip
        }

        this.isClosed = trip.isClosed
        this.companyId = trip.companyId
        this.passengers = trip.passengers
        this.taxiVouchers = trip.taxiVoucherList
        this.files = trip.files
        dialogId = trip.dialogId ?: 0
        dialogClientId = trip.dialogClientId?.toLong() ?: 0
        contactPersonId = trip.contactPersonId ?: 0

        viewState.showDeparture(trip.id, trip.date)
        viewState.showCompanyName(trip.companyName)
        viewState.showPrice(trip.totalSum, currencyCode)
        // Blank values and the "#noanalitic#" marker are dropped, and every other value gets a '#'
        // prefix, so "A12" becomes "#A12".
        viewState.showTradeAnalytics(trip.analytics.mapNotNull {
            if (!it.value.isBlank() && it.value != "#noanalitic#") it.copy(
                value = "#${it.value}"
            ) else null
        })
        viewState.showTripTitle(trip.name)

        if (trip.hasServices) {
            viewState.showNoServices()

            presenterScope.launch {
                viewState.showServices(trip, companyId)
            }
        } else {
            viewState.setFavorite(isFilterChanged)
            viewState.showRetry()
        }

        presenterScope.launch {
            viewState.showFiles(files)
        }
    }

    /**
     * With tripId 15 and voucherId 7, the file is saved as "tripVoucher_15_7.pdf". The request
     * takes voucherId converted to Int, with 0 as the second parameter.
     */
    fun printDocument() {
        presenterScope.launch {
            val fileName = "tripVoucher_${tripId}_${voucherId}.pdf"
            viewState.showProgress()

            printTripDocumentUseCase(PrintTripDocumentUseCase.Params(voucherId.toInt(), 0))
                .fold({
                    handleBookingError(errorHandler.awaitErrorMessage(it, "printTripDocumentUseCase"))
                }, {
                    // The base64 payload in data is written to Downloads. The PDF is shown only
                    // when the write succeeds; otherwise the download error string is reported.
                    val result = FileUtils.saveBase64ToDownloads(it.data, fileName)
                    if (result) {
                        viewState.hideLoading()
                        viewState.showPdf(fileName)
                    } else handleBookingError(getString(R.string.error_file_download), 0)
                })
        }
    }
}
