/*
 * Tracks the transfer search's departure and arrival places from direction events on the event bus
 * and republishes the updated filter. It subscribes on first view attach, unsubscribes in
 * onDestroy, and asks the view to redraw destinations on the main thread both at attach and after
 * each change.
 */
package ru.cybenia.app.presentation.service.create.additional.transfer

import app.pelsanor.AdditionalServiceTransferView
import app.events.EventBus
import kotlin.properties.Delegates
import moxy.InjectViewState
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import threading.runOnMainThread

@InjectViewState
class AdditionalServiceTransferPresenter : BasePresenter<AdditionalServiceTransferView>(), EventBus.Listener {
    val eventBus: EventBus by inject()
    var tripId: Long by Delegates.notNull()
    @JvmField var passengers: List<Passenger> = emptyList()

    @JvmField var filter: TransferSearchFilter? = null

    override fun onEvent(param: SearchParam) {
        when (param) {
            is SearchParam.TransferDirectionParam -> {
                // DEPARTURE sets departure; every other direction value sets arrival.
                filter = when (param.routeDirection) {
                    RoutePointDirection.DEPARTURE -> filter?.copy(departure = param.place)
                    else -> filter?.copy(arrival = param.place)
                }
                // View calls go through runOnMainThread, so they run on the main thread whichever
                // thread delivers the event.
                runOnMainThread {
                    viewState.populateDestinations()
                }
                // Published only when a filter exists; a null filter stays null and sends nothing.
                filter?.let {
                    eventBus.publish(SearchParam.TransferSearchFilterParam(it))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventBus.subscribe(SearchParam.TransferDirectionParam::class, this)
        runOnMainThread {
            viewState.populateDestinations()
        }
    }
}
