/*
 * Keeps a bus-ticket search filter in step with city and date events from the shared EventBus and
 * sends every change back out as a BusTicketFilterParam. The two subscriptions start on first view
 * attach and end in onDestroy, so events are handled only between those calls. City events also
 * refresh the route on the view, and date events refresh the shown date.
 */
package ru.cybenia.app.presentation.service.create.additional.bus

import app.events.EventBus
import app.module.SearchParam
import java.time.LocalDate
import kotlin.properties.Delegates
import moxy.InjectViewState
import org.koin.core.component.inject
import app.route.view.RouteView
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter
import ru.cybenia.app.global.presentation.BasePresenter

@InjectViewState
class AdditionalServiceBusPresenter : BasePresenter<RouteView>(), EventBus.Listener {
    private val bus: EventBus by inject()
    /**
     * Must be assigned before it is first read; Delegates.notNull throws IllegalStateException on
     * an early read.
     */
    var tripId: Long by Delegates.notNull()
    @JvmField var filter: BusTicketFilter = BusTicketFilter()
    @JvmField var date: LocalDate? = null
    @JvmField var passengers: List<Passenger>? = null

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.BusCityDirectionParam -> {
                // Only ARRIVAL sets the arrival city; any other direction replaces the departure
                // city.
                filter = if (event.routeDirection == RoutePointDirection.ARRIVAL) {
                    filter.copy(arrival = event.city)
                } else {
                    filter.copy(departure = event.city)
                }
                publishFilter()
                viewState.populateRoute()
            }
            is SearchParam.DateParam -> {
                viewState.populateDate(event.date)
                // The date is stored both here and in the filter, so the two stay equal after each
                // date event.
                date = event.date
                filter = filter.copy(date = date)
                publishFilter()
            }
            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.populateDate(date)
        // A date preset before attach is copied into the filter here but not published until the
        // next city or date event.
        filter = filter.copy(date = date)
        bus.subscribe(SearchParam.DateParam::class, this)
        bus.subscribe(SearchParam.BusCityDirectionParam::class, this)
    }

    fun publishFilter() {
        bus.publish(SearchParam.BusTicketFilterParam(filter))
    }
}
