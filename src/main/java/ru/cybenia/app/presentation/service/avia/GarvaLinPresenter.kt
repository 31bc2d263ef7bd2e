/*
 * Runs the screen for one air-travel service of a trip. It loads the trip's details, marks
 * services as lowcost, and starts actions on the service: annul, issue or purchase, cancel
 * tickets, download the tickets archive and print a reservation. Each action calls a use case
 * inside presenterScope and reports any failure through showError. The presenter listens on the
 * event bus for SearchParam events, and a finished action publishes IdParam(serviceId), which this
 * presenter's own onEvent turns into a reload. tripId and serviceId are notNull delegates, so both
 * must be set before the first view attaches.
 */
package ru.cybenia.app.presentation.service.avia

import androidx.activity.OnBackPressedDispatcher
import app.avia.AviaView
import app.domain.hotel.AnnulBookingUseCase
import app.domain.usecase.DownloadTicketsZipUseCase
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import files.decodeBase64ToFile
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.passenger.items.PassengerTicketItem
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.RemotePdfFile
import ru.cybenia.app.domain.model.params.AviaTicketCancelParams
import ru.cybenia.app.global.presentation.BasePresenter
import app.avia3.CancelAviaTicketUseCase
import app.avia3.PurchaseAviaTicketUseCase
import app.avia3.TrackGarvaLinUseCase
import app.timezone.GetUserTimeZone
import app.trip.ServiceNumUseCase
import app.trip.TicketUseCase
import app.trip.WeldaNiaUseCase
import java.math.BigDecimal
import kotlin.properties.Delegates

/** The error of a failed use case call, as the error reporter takes it. */
private val Either.Left<*, *>.value: Throwable get() = error as Throwable

/**
 * A Moxy presenter that also listens on the event bus; the injected use cases are resolved through
 * Koin on first access.
 */
@InjectViewState
class GarvaLinPresenter : BasePresenter<AviaView>(), EventBus.Listener {
    private val userTimeZoneUseCase: GetUserTimeZone by inject()
    private val annulServiceUseCase: AnnulBookingUseCase by inject()
    private val getTripDetailsUseCase: WeldaNiaUseCase by inject()
    /**
     * Cancels the tickets whose ids arrive in a ServiceIdsParam event, within this service.
     */
    private val ticketListUseCase: CancelAviaTicketUseCase by inject()
    private val fetchUseCase: TrackGarvaLinUseCase by inject()
    private val tripUseCase: TicketUseCase by inject()
    private val purchaseTicketUseCase: PurchaseAviaTicketUseCase by inject()
    /**
     * Fetches the whole ticket set as one archive, which downloadTickets writes to a file.
     */
    private val paymentUseCase: DownloadTicketsZipUseCase by inject()
    private val printTripReservationUseCase: ServiceNumUseCase by inject()
    private val messageSender: SystemMessageSender by inject()
    private val errorHandler: ErrorReporter by inject()
    private val eventBus: EventBus by inject()


    /**
     * Set from the loaded trip and read through dialogInfo; it stays 0 when the trip has no client
     * id.
     */
    private var dialogClientId: Long = 0
    var dialogId: Long = 0
    @JvmField
    var detailsFactory: PassengerTicketItem.TicketType? = null
    /**
     * Goes into both the print request and the PDF file name in printReservation.
     */
    var reservationIndex: Int = 0
    /**
     * Matched against segment airline codes in loadTrip; while this is empty, no service is marked
     * lowcost.
     */
    var airlines = emptyList<Airline>()
    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var trackingPrice: Double by Delegates.notNull()

    /**
     * Used until the time zone use case returns a value, and kept when that call fails or returns
     * null.
     */
    private var timeZone = "Europe/Moscow"

    /**
     * Read by loadTrip, so it must be assigned before onFirstViewAttach.
     */
    var tripId: Long by Delegates.notNull()
    /**
     * Identifies this service in every request and filters incoming bus events.
     */
    var serviceId: Long by Delegates.notNull()
    private var price: BigDecimal = BigDecimal.ZERO

    private val backPressedDispatcher = OnBackPressedDispatcher()

    /** The tickets of the shown service, as last loaded. */
    var tickets: List<ru.cybenia.app.domain.model.service.avia.AviaTicket> = emptyList()

    /** The user's time zone, against which booking deadlines are counted. */
    val currentTime: String get() = timeZone

    /** The service's price as the trip screen passed it. */
    var cost: BigDecimal
        get() = price
        set(value) { price = value }

    val currencySymbol: String by ru.cybenia.app.presentation.CurrencySymbolDelegate()

    /** Who the trip's support chat is with: the dialog's client. */
    val dialogInfo: Long get() = dialogClientId

    /** Issues (pays for) the booked tickets. */
    fun issueService() = purchaseTicket(0)

    /** Downloads all tickets of the service as one archive, saved as fileName, and opens it. */
    suspend fun downloadTickets(fileName: String) {
        // Every failure path ends in showError, which hides this progress, so the indicator never
        // stays on.
        viewState.showDownloadTicketsProgress()
        // The archive comes back as Base64 text. It is decoded into fileName and opened only if
        // the decoding succeeds.
        when (val result = paymentUseCase(ru.cybenia.app.domain.model.params.DownloadTicketsZipParams(tripId, serviceId))) {
            is Either.Left -> showError(errorHandler.awaitErrorMessage(result.value, "downloadTicketsZipUseCase"))
            is Either.Right -> if (decodeBase64ToFile(result.value.toString(), fileName)) {
                viewState.hideProgress()
                viewState.openZip(fileName)
            } else showError(resources.ResourceUtils.getString(R.string.error_file_download))
        }
    }

    override fun onFirstViewAttach() {
        super<BasePresenter>.onFirstViewAttach()

        // All six subscriptions are made before the first load, so events published while it runs
        // are received.
        eventBus.subscribe(SearchParam.IdParam::class, this)
        eventBus.subscribe(SearchParam.ServiceIdsParam::class, this)
        eventBus.subscribe(SearchParam.ReservationIdParam::class, this)
        eventBus.subscribe(SearchParam.OrderIdParam::class, this)
        eventBus.subscribe(SearchParam.TicketIdParam::class, this)
        eventBus.subscribe(SearchParam.ItemIdParam::class, this)
        loadTrip()
    }

    override fun onDestroy() {
        // Removes every subscription of this listener, so the bus stops delivering events to a
        // destroyed presenter.
        eventBus.unsubscribe(this)
        super<BasePresenter>.onDestroy()
    }

    /**
     * Four of the event types act only when their id equals serviceId. ReservationIdParam and
     * OrderIdParam act on any id.
     */
    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.IdParam -> if (event.id == serviceId) loadTrip()
            is SearchParam.ReservationIdParam -> {
                // The reservation is tracked first, and the trip is reloaded only when tracking
                // succeeds.
                val id = event.reservationId
                presenterScope.launch {
                    when (val result = fetchUseCase(id)) {
                        is Either.Left -> showError(errorHandler.awaitErrorMessage(result.value, "ticketUseCase"))
                        is Either.Right -> loadTrip()
                    }
                }
            }

            is SearchParam.OrderIdParam -> viewState.openDialog(event.orderId)
            is SearchParam.ServiceIdsParam -> {
                // Loading is shown before the coroutine starts, and success goes through
                // finishAction, which makes this presenter reload.
                val serviceIds = event.serviceIds
                viewState.showLoading()
                val params = AviaTicketCancelParams(serviceId, serviceIds)
                presenterScope.launch {
                    when (val result = ticketListUseCase(params)) {
                        is Either.Left -> showError(errorHandler.awaitErrorMessage(result.value, "cancelAviaTicketUseCase"))
                        is Either.Right -> finishAction()
                    }
                }
            }

            is SearchParam.TicketIdParam -> if (event.ticketId == serviceId) purchaseTicket(index = 1)
            is SearchParam.ItemIdParam -> if (event.itemId == serviceId) annulService()
            else -> {}
        }
    }

    /**
     * Annuls the whole service. When it succeeds, finishAction triggers a reload through the bus.
     */
    fun annulService() {
        viewState.showProgress4()
        presenterScope.launch {
            when (val result = annulServiceUseCase(serviceId)) {
                is Either.Left -> showError(errorHandler.awaitErrorMessage(result.value, "annulServiceUseCase"))
                is Either.Right -> finishAction()
            }
        }
    }

    /**
     * The two requests run in order inside one coroutine. A failed time zone call shows an error
     * but still goes on to load the trip, using the previous zone.
     */
    fun loadTrip() {
        viewState.showProgress()
        presenterScope.launch {
            when (val result = userTimeZoneUseCase(null)) {
                is Either.Left -> showError(
                    errorHandler.awaitErrorMessage(
                        result.value,
                        "getUserTimeZone"
                    )
                )

                is Either.Right -> timeZone = result.value ?: timeZone
            }

            when (val result = getTripDetailsUseCase(tripId)) {
                is Either.Left -> showError(
                    errorHandler.awaitErrorMessage(
                        result.value,
                        "getTripDetailsUseCase"
                    )
                )

                is Either.Right -> {
                    // Services are rebuilt with copy, so isLowcost is worked out again on every
                    // load from the current airlines list.
                    val tripDetails = result.value as ru.cybenia.app.domain.model.Trip
                    // A service is marked as lowcoster when any of its segments is flown by a lowcoster airline
                    val trip = tripDetails.copy(aviaServices = tripDetails.aviaServices.map { service ->
                        service.copy(isLowcost = service.directions
                            .flatMap { it.segments }
                            .any {
                                // For example, a segment flown by airline code XY makes its
                                // service lowcost when airlines holds XY with isLowcoster true.
                                airlines
                                    .filter { airline -> it.airline == airline.code }
                                    .any { airline -> airline.isLowcoster }
                            })
                    })

                    // The view first gets the trip's first service and then the one whose id
                    // equals serviceId. If no service matches, the first one stays shown and
                    // tickets keep their old value. first() throws on a trip with no avia
                    // services.
                    viewState.populateGarvaLin(trip.aviaServices.first())
                    trip.aviaServices.find { it.id == serviceId }?.let {
                        tickets = it.tickets
                        viewState.populateGarvaLin(it)
                    }
                    // Missing dialog ids become 0.
                    dialogId = trip.dialogId ?: 0
                    dialogClientId = trip.dialogClientId?.toLong() ?: 0
                    viewState.hideProgress()
                }
            }
        }
    }


    /**
     * For example, serviceId 42 and reservationIndex 1 give tripReservations_42_1.pdf.
     */
    fun printReservation() {
        val fileName = "tripReservations_" + serviceId + "_" + reservationIndex + ".pdf"

        val paramsBuilder: ServiceNumUseCase.Params =
            ServiceNumUseCase.Params(serviceId, reservationIndex.toLong())
        presenterScope.launch {
            viewState.showProgress()
            when (val result = printTripReservationUseCase(paramsBuilder)) {
                is Either.Left -> showError(errorHandler.awaitErrorMessage(result.value, "printTripReservationUseCase"))
                is Either.Right -> handlePdfDownload(result.value as RemotePdfFile, fileName)
            }
        }
    }


    /**
     * index is 0 when called from issueService and 1 when called from a TicketIdParam event. It is
     * sent together with serviceId as a Pair.
     */
    fun purchaseTicket(index: Int) {
        viewState.hideProgress4()
        presenterScope.launch {
            when (val result = purchaseTicketUseCase(Pair(serviceId, index))) {
                is Either.Left -> showError(errorHandler.awaitErrorMessage(result.value, "purchaseAviaTicketUseCase"))
                is Either.Right -> finishAction()
            }
        }
    }

    /**
     * Writes the PDF's Base64 data to fileName and opens it. If decoding fails, the user is
     * alerted instead.
     */
    fun handlePdfDownload(file: RemotePdfFile, fileName: String) {
        val wasSuccessful = decodeBase64ToFile(file.data, fileName)
        if (wasSuccessful) {
            viewState.hideProgress()
            viewState.openPdf(fileName)
        } else if (!wasSuccessful) showError(resources.ResourceUtils.getString(R.string.error_file_download))
    }

    /**
     * Every failure path ends here, so the alert is always paired with hiding the progress.
     */
    fun showError(message: String) {
        messageSender.alert(message)
        viewState.hideProgress()
    }


    /**
     * The published IdParam carries this service's id. It comes back to this presenter's onEvent
     * and runs loadTrip while the subscription is active.
     */
    fun finishAction() {
        viewState.showAutoCancelSuccessProgress()
        eventBus.publish(SearchParam.IdParam(serviceId))
        viewState.hideProgress()
    }
}
