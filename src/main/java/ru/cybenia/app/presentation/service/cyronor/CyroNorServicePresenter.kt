/*
 * Drives a screen that shows one service of a trip and lets the user issue, cancel or annul it, or
 * download its ticket. On first view attach it subscribes an event handler for id-parameter events
 * and loads the trip. The handler is unsubscribed on destroy. loadTrip fetches the user's time
 * zone first and then the trip, turning either failure into an alert text through the error
 * reporter. Order actions run in presenterScope through coroutine extensions, and
 * handleOrderResult either reloads the trip after success or alerts the returned error.
 */
package ru.cybenia.app.presentation.service.cyronor

import cyronor.GetByIdPairUseCase
import cyronor.GetByIdUseCase
import cyronor.FormCyroNorOrderUseCase
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import app.presentation.events.ServiceEventHandler
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.repository.RepositoryLabelProvider
import ru.cybenia.app.domain.model.service.cyronor.CyroNorOrderResult
import ru.cybenia.app.global.presentation.BasePresenter
import app.timezone.GetUserTimeZone
import app.trip.TicketUseCase
import app.trip.WeldaNiaUseCase
import app.cyronor.CyroNorServiceView
import app.cyronor.annulOrderCoroutine
import app.cyronor.cancelOrderCoroutine
import app.cyronor.formOrderCoroutine
import java.math.BigDecimal

@InjectViewState
class CyroNorServicePresenter : BasePresenter<CyroNorServiceView>() {

    private val weldaNiaUseCase: WeldaNiaUseCase by inject()
    private val getUserTimeZone: GetUserTimeZone by inject()
    val formOrderUseCaseLazy = inject<FormCyroNorOrderUseCase>()
    val cancelOrderUseCaseLazy = inject<GetByIdPairUseCase>()
    private val labelProvider: RepositoryLabelProvider by inject()
    val ticketUseCase: TicketUseCase by inject()
    val annulTripUseCaseLazy = inject<GetByIdUseCase>()
    private val eventBus: EventBus by inject()
    val errorReporter: ErrorReporter by inject()
    private val messageSender: SystemMessageSender by inject()


    /**
     * Reading either notNull property before it is assigned throws IllegalStateException, so both
     * must be set before onFirstViewAttach calls loadTrip.
     */
    var tripId by Delegates.notNull<Long>()
    var serviceId by Delegates.notNull<Long>()
    var cost: BigDecimal = BigDecimal.ZERO
    var selectedTicketId: Int? = null
    /**
     * Fallback time zone, kept when the lookup fails or returns a null value.
     */
    private var timeZone = "Europe/Moscow"


    private val serviceEventHandler = ServiceEventHandler(this, 1)

    fun loadTrip() {
        // A zero trip id skips the whole load, so no progress indicator is shown.
        if (tripId != 0L) {
            viewState.showProgress()
            presenterScope.launch {
                // A failure is turned into a message before it is shown
                val timeZoneResult = when (val result = getUserTimeZone(null)) {
                    is Either.Left -> Either.Left(errorReporter.awaitErrorMessage(result.value, "getUserTimeZone"))
                    is Either.Right -> result
                }
                // A time-zone failure alerts and hides progress but does not stop the trip request
                // below, so the trip still loads with the fallback zone.
                when (timeZoneResult) {
                    is Either.Left -> showError(timeZoneResult.value as String)
                    is Either.Right -> timeZone = timeZoneResult.value ?: timeZone
                }
                val tripResult = when (val result = weldaNiaUseCase(tripId)) {
                    is Either.Left -> Either.Left(errorReporter.awaitErrorMessage(result.value, "getTripDetailsUseCase"))
                    is Either.Right -> result
                }
                when (tripResult) {
                    is Either.Left -> showError(tripResult.value as String)
                    is Either.Right -> {
                        val trip = tripResult.value
                        val ticketIds = mutableListOf<Long>()
                        // Only the service whose id equals serviceId is shown. If none matches,
                        // nothing is populated, but progress is still hidden.
                        val service = trip.cyroNorServices.find { it.id == serviceId }
                        if (service != null) {
                            for (ticket in service.tickets) {
                                ticketIds.add(ticket.id)
                            }
                            viewState.populateService(service)
                        }
                        viewState.hideProgress()
                    }
                }
            }
        }
    }

    /**
     * On success it shows the auto-cancel progress, notifies the view that the order changed and
     * calls loadTrip, which shows progress again and repopulates the service. On failure it alerts
     * result.error and hides progress.
     */
    fun handleOrderResult(result: CyroNorOrderResult) =
        when (result.result) {
            true -> {
                viewState.showAutoCancelSuccessProgress()
                viewState.onOrderChanged()
                loadTrip()
            }
            false -> {
                messageSender.alert(result.error)
                viewState.hideProgress()
            }
        }

    fun showError(error: String) {
        messageSender.alert(error)
        viewState.hideProgress()
    }

    /**
     * Removes the subscription made in onFirstViewAttach before the base presenter tears down.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(serviceEventHandler)
        super.onDestroy()
    }

    val orderId: Long get() = serviceId
    val cancellationPeriod: String get() = timeZone
    val currencySymbol: String by ru.cybenia.app.presentation.CurrencySymbolDelegate()

    fun downloadTicket() {
        // The print-document object, bound to this presenter, is used directly as the body of the
        // launched coroutine.
        presenterScope.launch(block = app.cyronor.CyroNorPrintDocument(this))
    }

    /**
     * Launching in presenterScope ties the order work to the presenter's lifetime.
     */
    fun issueService() {
        presenterScope.launch { formOrderCoroutine() }
    }

    fun cancelService() {
        presenterScope.launch { cancelOrderCoroutine() }
    }

    fun annulService() {
        presenterScope.launch { annulOrderCoroutine() }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The handler receives SearchParam.IdParam events from here until onDestroy unsubscribes
        // it.
        eventBus.subscribe(SearchParam.IdParam::class, serviceEventHandler)
        loadTrip()
    }

}
