/*
 * Shows one air service from a trip, as a Moxy presenter driving a GarvaLinView. On first attach
 * it registers one handler for four SearchParam event classes, then loads the trip, and onDestroy
 * unsubscribes that handler. Loading fetches the trip for tripId and passes the avia service whose
 * id equals serviceId to the view. On failure it hides progress and sends the error text. reload
 * lets the screen repeat the load at any time.
 */
package ru.cybenia.app.presentation.service.avia.direction

import app.ui.avia.GarvaLinView
import app.ui.avia.PresenterActionHandler
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.global.presentation.BasePresenter
import app.trip.WeldaNiaUseCase
import kotlin.properties.Delegates

@InjectViewState
class AviaDirectionServicePresenter : BasePresenter<GarvaLinView>() {

    val tripUseCase: WeldaNiaUseCase by inject()
    val eventBus: EventBus by inject()
    val errorHandler: ErrorReporter by inject()
    val messageSender: SystemMessageSender by inject()

    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, so both ids must
     * be set before the first attach triggers loadTrip.
     */
    var tripId: Long by Delegates.notNull()
    var serviceId: Long by Delegates.notNull()

    val eventListener = PresenterActionHandler(this, 0)

    override fun onDestroy() {
        eventBus.unsubscribe(eventListener)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // All four subscriptions share the single eventListener instance.
        eventBus.subscribe(SearchParam.IdParam::class, eventListener)
        eventBus.subscribe(SearchParam.ServiceIdsParam::class, eventListener)
        eventBus.subscribe(SearchParam.TicketIdParam::class, eventListener)
        eventBus.subscribe(SearchParam.ItemIdParam::class, eventListener)

        loadTrip()
    }

    /** Loads the trip again, as when the view first attached. */
    fun reload() = loadTrip()

    fun loadTrip() {
        viewState.showProgress()
        presenterScope.launch {
            when (val tripRes = tripUseCase(tripId)) {
                is Either.Left -> {
                    // The error is cast to Throwable for the reporter, and progress is hidden
                    // before the message goes out.
                    val msg = errorHandler.awaitErrorMessage(tripRes.error as Throwable, "getTripDetailsUseCase")
                    viewState.hideProgress()
                    messageSender(msg)
                }
                is Either.Right -> {
                    // The value is cast to the domain Trip to reach aviaServices.
                    val trip = tripRes.value as ru.cybenia.app.domain.model.Trip
                    // The first matching id wins, and when none matches the view only has its
                    // progress hidden.
                    val garvaLin = trip.aviaServices.firstOrNull { it.id == serviceId }
                    if (garvaLin != null) {
                        val ticketIds = garvaLin.tickets.map { it.id }
                        viewState.populateGarvaLin(garvaLin)
                    }
                    viewState.hideProgress()
                }
            }
        }
    }
}
