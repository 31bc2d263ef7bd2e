/*
 * Drives the bus service detail screen: it shows the service held in busService, prints ticket and
 * reservation PDFs, and starts the issue, annul, cancel, restore, ZIP download and reload flows.
 * busService must be assigned before the view first attaches, because every id-based call reads
 * it. Each print call sends a use-case request, turns a Left error into text through the
 * ErrorReporter, and then either alerts or writes the returned PDF to a file and opens it. The
 * EventBus subscription lasts from the first view attach until destroy, and during that time
 * passenger events start a cancel job.
 */
package ru.cybenia.app.presentation.service.bus

import either.fold
import either.mapLeft
import app.presentation.service.BusServiceDetailView
import app.presentation.service.CancelServiceJob
import app.presentation.service.HideProgressAction
import app.presentation.service.LoadTripJob
import app.presentation.service.AnnulServiceJob
import app.presentation.service.DownloadTicketsZipJob
import app.presentation.service.IssueServiceJob
import either.Either
import ru.cybenia.app.domain.model.service.BusPassenger
import ru.cybenia.app.domain.model.service.ServiceType
import app.error.ErrorReporter
import app.events.EventBus
import app.files.FileUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.repository.RepositoryLabelProvider
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.module.SearchParam
import app.passenger.items.PassengerTicketItem
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.RemotePdfFile
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.global.presentation.BasePresenter
import app.domain.usecase.DownloadTicketsZipUseCase
import app.trip.BusServiceAnnulUseCase
import app.trip.BusServiceCancelUseCase
import app.trip.BusServiceIssueUseCase
import app.trip.ServiceNumUseCase
import app.trip.ServiceQueryUseCase
import app.trip.TicketUseCase
import app.trip.WeldaNiaUseCase
import app.domain.onUiThread
import app.task.ViewUtils
import kotlin.properties.Delegates

@InjectViewState
class BusServiceDetailPresenter :
    BasePresenter<BusServiceDetailView>(),
    EventBus.Listener {

    /**
     * This must be assigned before onFirstViewAttach runs. Reading it earlier throws
     * UninitializedPropertyAccessException, and getBusId and the view population both read it.
     */
    lateinit var busService: BusService

    val printReservationUseCase by inject<ServiceNumUseCase>()
    var lastTimestamp = 0L
    val repository by inject<DownloadTicketsZipUseCase>()
    var ticketType: PassengerTicketItem.TicketType? = null
    val printTripDocumentUseCase by inject<TicketUseCase>()
    /**
     * Both print methods use this value in the file name and in the request params.
     * onTicketActionClicked overwrites it with the chosen passenger's ticket id just before
     * printing.
     */
    var passengerCount = 0
    val eventSource by inject<BusServiceCancelUseCase>()
    val firstUseCase by inject<BusServiceIssueUseCase>()
    val secondUseCase by inject<BusServiceAnnulUseCase>()
    val thirdUseCase by inject<WeldaNiaUseCase>()
    val fourthUseCase by inject<ServiceQueryUseCase>()
    val fifthUseCase by inject<RepositoryLabelProvider>()
    val errorHandler by inject<ErrorReporter>()
    private val eventBus by inject<EventBus>()
    val notifier by inject<SystemMessageSender>()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned,
     * whether directly or through confirmationUntil.
     */
    var timeZone: String by Delegates.notNull()

    fun getBusId() = busService.id

    /**
     * Only BusPassengersParam events act here, which matches the class subscribed in
     * onFirstViewAttach. Each such event launches a CancelServiceJob in presenterScope with that
     * event's passengers.
     */
    override fun onEvent(e: SearchParam) {
        if (e is SearchParam.BusPassengersParam) {
            val passengers = (e as SearchParam.BusPassengersParam).passengers
            presenterScope.launch(block = CancelServiceJob(this, passengers))
        }
    }

    fun showError(message: String) {
        notifier.alert(message)
        viewState.hideProgress()
    }

    /**
     * decodeBase64ToFile reports success as a Boolean. On true the view opens the file by the same
     * name. Otherwise the download error text goes through showError, which also hides the
     * progress.
     */
    private fun handlePdfResult(pdfFile: RemotePdfFile, fileName: String) {
        val path = FileUtils.decodeBase64ToFile(pdfFile.data, fileName)
        if (path) {
            viewState.openPdf(fileName)
        } else {
            if (!path) {
                showError(ViewUtils.getString(R.string.error_file_download))
            }
        }
    }

    fun printTripDocument() {
        // With bus id 42 and passengerCount 7, the file name is busTicket_42_7.pdf. The same pair
        // is sent as params, with the id narrowed to Int.
        val fileName = "busTicket_${getBusId()}_$passengerCount.pdf"
        val params = TicketUseCase.Params(
            getBusId().toInt(), passengerCount
        )
        presenterScope.launch {
            // A Left error becomes display text tagged with the use-case name. fold then sends
            // that text to showError, or sends a Right PDF to handlePdfResult.
            printTripDocumentUseCase(
                params
            ).mapLeft { throwable ->
                errorHandler.awaitErrorMessage(throwable, "printTripDocumentUseCase")
            }.fold(
                { message ->
                    showError(message)
                },
                { pdfFile ->
                    handlePdfResult(pdfFile, fileName)
                }
            )
        }
    }

    fun printReservation() {
        val fileName = "tripReservations_${getBusId()}_$passengerCount.pdf"
        // Unlike printTripDocument, the id is passed unchanged and the count is widened to Long.
        val params = ServiceNumUseCase.Params(getBusId(), passengerCount.toLong())
        presenterScope.launch {
            printReservationUseCase(
                params
            ).mapLeft { error ->
                errorHandler.awaitErrorMessage(error, "printTripReservationUseCase")
            }.fold(
                { message ->
                    showError(message)
                },
                { pdfFile ->
                    handlePdfResult(pdfFile, fileName)
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops the bus from calling onEvent once the presenter is destroyed.
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs once per presenter, so the service is shown and the subscription made only on
        // the first attach, not each time the view reattaches.
        viewState.populateService(busService)
        eventBus.subscribe(SearchParam.BusPassengersParam::class, this)
    }

    /** The time zone the deadlines are shown in, as the screen names it. */
    var confirmationUntil: String
        get() = timeZone
        set(value) { timeZone = value }

    fun issueService() {
        presenterScope.launch { IssueServiceJob(this@BusServiceDetailPresenter).invokeSuspend() }
    }

    fun annulateService() {
        presenterScope.launch { AnnulServiceJob(this@BusServiceDetailPresenter).invokeSuspend() }
    }

    fun downloadProviderTickets(fileName: String) {
        presenterScope.launch { DownloadTicketsZipJob(this@BusServiceDetailPresenter, fileName).invokeSuspend() }
    }

    fun restoreService() {
        viewState.showRestoreServiceProgress()
        presenterScope.launch {
            // Right(true) means the restore succeeded, so the success progress shows and
            // delayedReload fetches fresh data. Right(false) shows a fixed error and hides the
            // progress.
            when (val result = fourthUseCase(ServiceQueryUseCase.Params(getBusId(), ServiceType.BUS))) {
                is Either.Left -> showError(errorHandler.awaitErrorMessage(result.error, "restoreServiceUseCase"))
                is Either.Right -> if (result.value) {
                    viewState.showAutoCancelSuccessProgress()
                    delayedReload()
                } else {
                    notifier.alertRes(R.string.trip_services_restore_error)
                    viewState.hideProgress()
                }
            }
        }
    }

    /** A passenger's ticket button prints that passenger's ticket. */
    fun onTicketActionClicked(passenger: BusPassenger) {
        passengerCount = passenger.ticketId
        printTripDocument()
    }

    /** Bus passengers carry no travel-policy restrictions, so there is nothing to show. */
    fun onAlleVoClicked() = Unit

    fun launchLoad() {
        presenterScope.launch(block = LoadTripJob(this))
    }

    // Hides the progress on the UI thread, waits a second, then loads the trip again
    suspend fun delayedReload() {
        onUiThread(HideProgressAction(this))
        delay(1000)
        // The reload is launched as a separate job in presenterScope, so delayedReload returns
        // without waiting for the load to finish.
        presenterScope.launch(block = LoadTripJob(this))
    }
}
