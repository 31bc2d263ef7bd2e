/*
 * Drives a hotel-service screen. On first attach it subscribes to id events on the event bus and
 * loads the trip, then shows the hotel service whose id equals serviceId. Each action (purchase,
 * annul, two kinds of cancel, restore, voucher print) shows its own progress and runs a use case
 * in presenterScope. On failure, the error reporter turns the error into a text that is alerted.
 * Successful purchase, annul and cancel re-broadcast the service id and reload the trip.
 */
package ru.cybenia.app.presentation.service.hotel

import analytics.Analytics
import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.domain.hotel.CancelHotelBookingUseCase
import app.domain.hotel.PurchaseHotelBookingUseCase
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import hotel.HotelView
import java.math.BigDecimal
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.service.hotel.HotelService
import ru.cybenia.app.global.presentation.BasePresenter
import app.timezone.GetUserTimeZone
import app.trip.AnnulHotelBookingUseCase
import app.trip.ServiceQueryUseCase
import app.trip.TicketUseCase
import app.trip.WeldaNiaUseCase
import app.files.FileUtils
import app.task.ViewUtils
import kotlinx.coroutines.delay
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceType

@InjectViewState
class HotelServicePresenter : BasePresenter<HotelView>() {
    private val userProvider: ServiceQueryUseCase by inject()
    private val tripUseCase: WeldaNiaUseCase by inject()
    private val tripRepository: GetUserTimeZone by inject()
    private val navigator: AnnulHotelBookingUseCase by inject()
    private val hotelServiceProvider: PurchaseHotelBookingUseCase by inject()
    private val hotelServiceUseCase: CancelHotelBookingUseCase by inject()
    private val analytics: Analytics by inject()
    private val settings: TicketUseCase by inject()
    private val eventBus: EventBus by inject()
    private val errorHandler: ErrorReporter by inject()
    private val messageSender: SystemMessageSender by inject()

    /**
     * Read inside loadTrip and printDocument; reading it before assignment throws
     * IllegalStateException, so it must be set before those run.
     */
    var tripId: Long by Delegates.notNull()
    var totalPrice: BigDecimal = BigDecimal.ZERO

    /**
     * Passed to every use case, matched against the trip's hotel services, and sent in the
     * re-broadcast event; like tripId it throws if read before being set.
     */
    var serviceId: Long by Delegates.notNull()

    /**
     * Kept when the time-zone request fails or returns no zone; otherwise replaced by the loaded value.
     */
    var timeZone: String = "Europe/Moscow"

    val currencySymbol: String by CurrencySymbolDelegate()

    /**
     * Held in a field so the same instance can be given to both subscribe and unsubscribe.
     */
    private val subscriber = EventBus.Listener {
        onIdReceived()
    }

    /**
     * Removes the listener added in onFirstViewAttach, so later IdParam events no longer reach
     * this presenter.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(subscriber)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventBus.subscribe(SearchParam.IdParam::class, subscriber)
        loadTrip()
    }

    // Re-broadcasts the current service id and reloads the trip.
    private fun onIdReceived() {
        viewState.showAutoCancelSuccessProgress()
        // Off the bus while re-broadcasting (publish copies the listeners at once), so the screen does not hear its own event again.
        eventBus.unsubscribe(subscriber)
        eventBus.publish(SearchParam.IdParam(serviceId))
        eventBus.subscribe(SearchParam.IdParam::class, subscriber)
        loadTrip()
    }


    fun loadTrip() {

        viewState.showProgress()
        presenterScope.launch {

            // The time-zone request runs first, with a null argument; a Left becomes an error text
            // tagged "getUserTimeZone".
            val serviceOutcome = when (val result = tripRepository(null)) {
                is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.error, "getUserTimeZone"))
                is Either.Right -> result
            }

            // A time-zone failure alerts and hides progress but does not stop the coroutine: the
            // trip is still requested below.
            if (serviceOutcome is Either.Left)
                showError(serviceOutcome.error as String)
            else if (serviceOutcome is Either.Right) {
                timeZone = serviceOutcome.value as? String ?: timeZone
            }

            val outcome = when (val result = tripUseCase(tripId)) {
                is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.error, "getTripDetailsUseCase"))
                is Either.Right -> result
            }

            if (outcome is Either.Left)
                showError(outcome.error as String)
            else if (outcome is Either.Right) {

                val trip = outcome.value as Trip
                // If no hotel service in the trip has serviceId, nothing is populated, but
                // progress is still hidden.
                val service: HotelService? = trip.hotelServices.firstOrNull { it.id == serviceId }
                if (service != null) {
                    viewState.populateHotelService(service)
                }
                // Progress is hidden here only on success; on a failed trip load, showError hides
                // it instead.
                viewState.hideProgress()
            }
        }
    }



    var acceptationState: ru.cybenia.app.domain.model.allevo.AcceptationState? = null

    /**
     * Each of these four calls a use case with serviceId. The tag names the operation for the
     * error reporter. The progress function is passed as a reference and runs only when
     * runServiceAction starts.
     */
    fun issueService() = runServiceAction("purchaseBookingUseCase", viewState::showPurchaseProgress) { hotelServiceProvider(serviceId) }

    fun annulService() = runServiceAction("annulServiceUseCase", viewState::showAnnulProgress) { navigator(serviceId) }

    fun cancelServiceNoPenalty() = runServiceAction("cancelBookingUseCase", viewState::showCancelProgress) { hotelServiceUseCase(serviceId) }

    fun cancelService() = runServiceAction("cancelArbitraryUserCase", viewState::showCancelProgress) { analytics(serviceId) }

    // Shows the action's progress, then on success re-broadcasts the service id and reloads the trip.
    private fun runServiceAction(tag: String, progress: () -> Unit, action: suspend () -> Either<Throwable, *>) {
        progress()
        presenterScope.launch {
            when (val result = action()) {
                is Either.Left -> showError(errorHandler.awaitErrorMessage(result.error, tag))
                is Either.Right -> onIdReceived()
            }
        }
    }

    fun restoreService() {
        viewState.showRestoreServiceProgress()
        presenterScope.launch {
            // On success the Right value is a Boolean, and only true counts as a completed
            // restore.
            when (val result = userProvider(ServiceQueryUseCase.Params(serviceId, ServiceType.HOTEL))) {
                is Either.Left -> showError(errorHandler.awaitErrorMessage(result.error, "restoreServiceUseCase"))
                is Either.Right -> if (result.value) {
                    viewState.showAutoCancelSuccessProgress()
                    // Waits one second after the success indicator before reloading; loadTrip then
                    // shows its own progress.
                    delay(1000)
                    loadTrip()
                } else {
                    // A false result alerts a fixed resource string rather than a text from the
                    // error reporter.
                    messageSender.alertRes(R.string.trip_services_restore_error)
                    viewState.hideProgress()
                }
            }
        }
    }

    fun printDocument() {
        // Both ids are in the name; for example, tripId 12 and serviceId 34 give
        // tripVoucher_12_34.pdf.
        val fileName = "tripVoucher_${tripId}_${serviceId}.pdf"
        viewState.showProgress()
        presenterScope.launch {
            // Params takes the service id as an Int, so serviceId is converted with toInt().
            when (val result = settings(TicketUseCase.Params(serviceId.toInt(), 0))) {
                is Either.Left -> showError(errorHandler.awaitErrorMessage(result.error, "printTripDocumentUseCase"))
                is Either.Right -> if (FileUtils.decodeBase64ToFile(result.value.data, fileName)) {
                    viewState.hideProgress()
                    viewState.openPdf(fileName)
                } else {
                    showError(ViewUtils.getString(R.string.error_file_download))
                }
            }
        }
    }

    /**
     * Every failure path ends here: the message is alerted, then the progress indicator currently
     * shown is hidden.
     */
    private fun showError(it: String) {
        messageSender.alert(it)
        viewState.hideProgress()
    }


}
