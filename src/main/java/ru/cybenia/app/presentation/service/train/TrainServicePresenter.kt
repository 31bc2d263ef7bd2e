/*
 * Drives the screen for one train service within a trip: it loads the user's time zone and the
 * trip, finds the service whose id equals serviceId and hands it to the view. It also prints a
 * ticket as a PDF. On first attach it subscribes to the event bus, so a matching IdParam reloads
 * the trip and a TrainIdsParam starts a CancelTrainTicket run. Each use case failure becomes a
 * message through errorHandler, which showErrorMessage then shows. tripId and serviceId must be
 * assigned before the first attach, because loadTrip reads them.
 */
package ru.cybenia.app.presentation.service.train

import train.loadTicketsZip
import train.CancelTrainTicket
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.city.CityUseCase
import app.domain.hotel.AnnulBookingUseCase
import app.domain.usecase.DownloadTicketsZipUseCase
import app.error.ErrorReporter
import app.events.EventBus
import app.files.FileUtils
import app.module.SearchParam
import app.task.ViewUtils
import app.timezone.GetUserTimeZone
import app.trip.ServiceQueryUseCase
import app.trip.TicketUseCase
import app.trip.WeldaNiaUseCase
import either.Either
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.RemotePdfFile
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.global.presentation.BasePresenter
import train.TrainServiceView
import train.usecase.CancelTrainTicketUseCase
import train.usecase.PurchaseTrainTicketUseCase
import train.usecase.TrainTicketCancelUseCase
import java.math.BigDecimal

@InjectViewState
class TrainServicePresenter : BasePresenter<TrainServiceView>() {

    /**
     * Invoked with null in loadTrip; a Right holding a String replaces timeZone.
     */
    private val tripRepository: GetUserTimeZone by inject()
    val settingsRepository: AnnulBookingUseCase by inject()
    private val tripDetailsUseCase: WeldaNiaUseCase by inject()
    private val serviceUseCase: ServiceQueryUseCase by inject()
    val cityUseCase: CityUseCase by inject()
    private val printTripReservationUseCase: TicketUseCase by inject()
    val tripTicketUseCase: CancelTrainTicketUseCase by inject()
    val notificationUseCase: DownloadTicketsZipUseCase by inject()
    private val resourceProvider: PurchaseTrainTicketUseCase by inject()
    val networkProvider: TrainTicketCancelUseCase by inject()
    private val eventBus: EventBus by inject()
    val errorHandler: ErrorReporter by inject()
    val fileStorage: SystemMessageSender by inject()

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned.
     */
    var tripId: Long by Delegates.notNull()
    var serviceId: Long by Delegates.notNull()
    /**
     * Used with serviceId in printTicket for both the file name and the request params.
     */
    var ticketNumber: Int = 0
    /**
     * Kept as is when the time zone call fails or returns something other than a String.
     */
    var timeZone = "Europe/Moscow"
    var totalPrice: BigDecimal = BigDecimal.ZERO

    private val backPressedDispatcher = CurrencySymbolDelegate()

    /**
     * IdParam events for other services are ignored, and any other event type is dropped.
     */
    private val eventListener = EventBus.Listener { event ->
        when (event) {
            is SearchParam.IdParam -> if (event.id == serviceId) loadTrip()
            is SearchParam.TrainIdsParam -> presenterScope.launch { CancelTrainTicket(this@TrainServicePresenter, event.seatIds)() }
            else -> {}
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscribing before loadTrip means no reload event is missed once loading starts.
        eventBus.subscribe(SearchParam.IdParam::class, eventListener)
        eventBus.subscribe(SearchParam.TrainIdsParam::class, eventListener)
        loadTrip()
    }

    override fun onDestroy() {
        // After this the bus stops calling into the presenter.
        eventBus.unsubscribe(eventListener)
        super.onDestroy()
    }

    fun loadTrip() {
        viewState.showProgress()

        // The trip details request runs even when the time zone step has failed.
        presenterScope.launch {
            // Failures are turned into user-readable messages before they are shown
            val timeZoneResult = when (val result = tripRepository(null)) {
                is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.value, "getUserTimeZone"))
                is Either.Right -> result
            }
            if (timeZoneResult is Either.Left) {
                showErrorMessage(timeZoneResult.value as String)
            } else if (timeZoneResult is Either.Right) {
                timeZone = timeZoneResult.value as? String ?: timeZone
            }
            val tripDetailsResult = when (val result = tripDetailsUseCase(tripId)) {
                is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.value, "getTripDetailsUseCase"))
                is Either.Right -> result
            }
            if (tripDetailsResult is Either.Left) {
                showErrorMessage(tripDetailsResult.value as String)
            } else if (tripDetailsResult is Either.Right) {
                val tripDetails = tripDetailsResult.value as Trip
                // When no service matches, the view is left unchanged, but progress is still
                // hidden.
                val trainService: TrainService? = tripDetails.trainServices.firstOrNull { it.id == serviceId }
                if (trainService != null) {
                    val ticketIds = trainService.tickets.map { it.id }
                    viewState.populateTrainService(trainService)
                }
                viewState.hideProgress()
            }
        }
    }

    /**
     * Hides both progress indicators, so a failed step never leaves a spinner running.
     */
    fun showErrorMessage(message: String) {
        fileStorage.alert(message)
        viewState.hideProgress()
        viewState.hideServiceProgress()
    }

    var tripAcceptationState: ru.cybenia.app.domain.model.allevo.AcceptationState? = null
    /**
     * Delegated to backPressedDispatcher, a CurrencySymbolDelegate.
     */
    val currencySymbol: String by backPressedDispatcher
    val presentation: String get() = timeZone
    /**
     * These public getters let code outside the class use the private collaborators; presentation
     * returns the current timeZone.
     */
    val purchaseTrainTicketUseCase get() = resourceProvider
    val restoreServiceUseCase get() = serviceUseCase
    val downloadTicketsZipUseCase get() = notificationUseCase
    val messageNotifier get() = fileStorage

    /** After a change of the service: shows success, tells other screens and loads the trip again. */
    fun notifyTripUpdated() {
        viewState.showAutoCancelSuccess()
        eventBus.publish(SearchParam.IdParam(serviceId))
        loadTrip()
    }

    fun downloadTicketsZip(fileName: String) {
        // Runs in presenterScope, so the work is tied to the presenter's lifetime.
        presenterScope.launch { loadTicketsZip(fileName) }
    }

    fun printTicket() {
        // For example, serviceId 42 and ticketNumber 3 give "tripTicket_42_3.pdf".
        val fileName = "tripTicket_${serviceId}_${ticketNumber}.pdf"
        // toInt keeps only the low 32 bits, so ids above Int.MAX_VALUE wrap.
        val params = TicketUseCase.Params(serviceId.toInt(), ticketNumber)

        presenterScope.launch {
            viewState.showProgress()
            val result = when (val reservation = printTripReservationUseCase(params)) {
                is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(reservation.value, "printTripReservationUseCase"))
                is Either.Right -> reservation
            }
            if (result is Either.Left) {
                showErrorMessage(result.value as String)
            } else if (result is Either.Right) {
                val pdfFile = result.value as RemotePdfFile
                // Writes the decoded base64 payload under fileName and reports success as a
                // Boolean.
                val isSuccess = FileUtils.decodeBase64ToFile(pdfFile.data, fileName)
                if (isSuccess) {
                    viewState.hideProgress()
                    // Opens the same fileName that was just written.
                    viewState.openPdf(fileName)
                } else if (!isSuccess) {
                    showErrorMessage(ViewUtils.getString(R.string.error_file_download))
                }
            }
        }
    }
}
