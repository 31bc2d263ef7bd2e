/*
 * Shows one arbitrary service taken from a trip and lets the user cancel it, as a Moxy presenter
 * driving an ArbitraryServiceView. On first attach it subscribes its event handler to IdParam
 * events and loads the trip, and onDestroy removes that subscription again. Loading asks the trip
 * use case for tripId, picks the service whose id equals serviceId and hands it to the view. Any
 * failure is turned into text by the error reporter and ends in showMessage. tripId and serviceId
 * should be set before the view first attaches, because loading reads them then and both otherwise
 * stay 0.
 */
package ru.cybenia.app.presentation.service.arbitrary

import service.arbitrary.ArbitraryServiceView
import service.arbitrary.PresenterEventHandler
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.repository.RepositoryLabelProvider
import ru.cybenia.app.global.presentation.BasePresenter
import source.ServiceSource
import app.trip.WeldaNiaUseCase
import java.math.BigDecimal

@InjectViewState
class ArbitraryServiceDetailPresenter : BasePresenter<ArbitraryServiceView>() {

    /**
     * Takes the presenter explicitly and always ends with hideProgress after sending the text, so
     * both error paths stop the progress indicator.
     */
    companion object {
        @JvmStatic
        fun showMessage(presenter: ArbitraryServiceDetailPresenter, msg: String) {
            presenter.messageSender(msg)
            presenter.viewState.hideProgress()
        }
    }

    private val tripUseCase: WeldaNiaUseCase by inject()
    private val serviceRepository: RepositoryLabelProvider by inject()
    private val serviceSource: ServiceSource by inject()
    private val eventBus: EventBus by inject()
    private val errorHandler: ErrorReporter by inject()
    private val messageSender: SystemMessageSender by inject()

    var tripId: Long = 0
    var serviceId: Long = 0
    var amount: BigDecimal = BigDecimal.ZERO

    /**
     * One instance per presenter, so the handler removed in onDestroy is the same one subscribed
     * in onFirstViewAttach.
     */
    private val eventListener = PresenterEventHandler(this, 0)

    override fun onDestroy() {
        // Unsubscribes before the base teardown runs, so the bus no longer delivers events to this
        // presenter.
        eventBus.unsubscribe(eventListener)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        eventBus.subscribe(SearchParam.IdParam::class, eventListener)

        loadTrip()
    }

    val labelProvider = inject<RepositoryLabelProvider>()

    /** Cancels the service; on success the trip is loaded again and the screen shows the change. */
    fun cancelService() {
        viewState.showProgress2()
        presenterScope.launch {
            // The source is invoked with serviceId, and a Left error is turned into text tagged
            // "cancelArbitraryUserCase".
            when (val result = serviceSource(serviceId)) {
                is Either.Left -> showMessage(this@ArbitraryServiceDetailPresenter, errorHandler.awaitErrorMessage(result.error, "cancelArbitraryUserCase"))
                is Either.Right -> {
                    // loadTrip starts its own coroutine and returns at once, so onOrderChanged
                    // fires before the reload has finished.
                    loadTrip()
                    viewState.onOrderChanged()
                }
            }
        }
    }

    fun loadTrip() {
        viewState.showProgress()
        presenterScope.launch {
            when (val tripRes = tripUseCase(tripId)) {
                is Either.Left -> {
                    val msg = errorHandler.awaitErrorMessage(tripRes.error, "getTripDetailsUseCase")
                    showMessage(this@ArbitraryServiceDetailPresenter, msg)
                }
                is Either.Right -> {
                    val trip = tripRes.value
                    // If no service has this id (for example, serviceId left at 0), nothing is
                    // populated, but the progress indicator is still hidden.
                    val service = trip.arbitraryServices.firstOrNull { it.id == serviceId }
                    if (service != null) {
                        viewState.populateService(service)
                    }
                    viewState.hideProgress()
                }
            }
        }
    }
}
