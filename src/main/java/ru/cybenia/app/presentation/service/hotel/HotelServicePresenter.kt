package ru.cybenia.app.presentation.service.hotel

import analytics.Analytics
import androidx.activity.z_2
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
     * Delegates.notNull throws IllegalStateException if read before set, so tripId and serviceId
     * must be assigned before the first view attach, because loadTrip reads both.
     */
    var tripId: Long by Delegates.notNull()
    private var totalPrice: BigDecimal = BigDecimal.ZERO

    var serviceId: Long by Delegates.notNull()

    /**
     * Kept when the time-zone request fails; otherwise replaced by the loaded value.
     */
    private var timeZone: String = "Europe/Moscow"

    private val currencySymbol: String by z_2()

    /**
     * Held in one val so the same instance goes to subscribe and unsubscribe.
     */
    private val subscriber: (SearchParam.IdParam) -> Unit = {
        onIdReceived()
    }

    override fun onDestroy() {
        eventBus.unsubscribe(subscriber)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscribed once per presenter, paired with the unsubscribe in onDestroy.
        eventBus.subscribe(SearchParam.IdParam::class, subscriber)
        loadTrip()
    }

    // Re-broadcasts the current service id and reloads the trip.
    private fun onIdReceived() {
        viewState.showAutoCancelSuccessProgress()
        eventBus.post(SearchParam.IdParam(serviceId))
        loadTrip()
    }


    fun loadTrip() {

        viewState.showProgress()
        presenterScope.launch {

            // A time-zone failure shows an alert but does not stop the trip load below.
            val serviceOutcome = when (val result = tripRepository(null)) {
                is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.error, "getUserTimeZone"))
                is Either.Right -> result
            }

            if (serviceOutcome is Either.Left)
                showError(serviceOutcome.error as String)
            else if (serviceOutcome is Either.Right) {
                timeZone = serviceOutcome.value as String
            }

            val outcome = when (val result = tripUseCase(tripId)) {
                is Either.Left -> Either.Left(errorHandler.awaitErrorMessage(result.error, "getTripDetailsUseCase"))
                is Either.Right -> result
            }

            if (outcome is Either.Left)
                showError(outcome.error as String)
            else if (outcome is Either.Right) {

                val trip = outcome.value as Trip
                // No hotel service with serviceId leaves the view unpopulated, yet progress is
                // still hidden.
                val service: HotelService? = trip.hotelServices.firstOrNull { it.id == serviceId }
                if (service != null) {
                    viewState.populateHotelService(service)
                }
                viewState.hideProgress()
            }
        }
    }



    /**
     * Hides progress too, so a failed load does not leave the spinner showing.
     */
    private fun showError(it: String) {
        messageSender.alert(it)
        viewState.hideProgress()
    }


}
