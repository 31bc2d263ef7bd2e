/*
 * Keeps an AlraBex ticket filter in step with search parameters that arrive over the event bus,
 * shows each change in the view and republishes the filter. Subscriptions start on the first view
 * attach and end in onDestroy. A direction change also narrows a copy of the repository's detailed
 * filter to the matching variant direction and writes that copy back. The filter must be set from
 * outside before events arrive; while it is null, every copy call leaves it null.
 */
package ru.cybenia.app.presentation.service.create.additional.alrabex

import app.events.EventBus
import java.time.LocalDate
import kotlin.properties.Delegates
import moxy.InjectViewState
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.AlraBexPointDirection
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexFilterRepository
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import view.ticketfilter.TicketFilterView

@InjectViewState
class AdditionalServiceAlraBexPresenter : BasePresenter<TicketFilterView>(), EventBus.Listener {
    private val repository: AlraBexFilterRepository by inject()
    private val eventBus: EventBus by inject()

    @JvmField var dateFrom: LocalDate? = null
    @JvmField var dateTo: LocalDate? = null
    var tripId: Long by Delegates.notNull()
    /**
     * Copied once, at construction, from the repository; direction events update this copy and
     * push it back with setFilters.
     */
    private var detailedFilter: AlraBexDetailedFilter = repository.filters.copy()
    @JvmField var filter: AlraBexTicketFilter? = null

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        eventBus.subscribe(SearchParam.AlraBexDirectionParam::class, this)
        eventBus.subscribe(SearchParam.AlraBexAirportParam::class, this)
        eventBus.subscribe(SearchParam.AlraBexTerminalParam::class, this)
        eventBus.subscribe(SearchParam.DateParam::class, this)
    }

    fun publishFilter() {
        // Nothing is published while no filter has been set.
        val filterVal = filter ?: return

        eventBus.publish(SearchParam.AlraBexTicketParam(filterVal))
    }

    override fun onEvent(param: SearchParam) {
        when (param) {
            is SearchParam.AlraBexAirportParam -> {
                // Airport changes only update the stored filter; the view and subscribers see them
                // with the next terminal, date or direction event.
                filter = filter?.copy(airport = param.airport)
            }
            is SearchParam.AlraBexTerminalParam -> {
                filter = filter?.copy(terminal = param.terminal)
                viewState.populateFiltering(filter!!)

                publishFilter()
            }
            is SearchParam.DateParam -> {
                filter = filter?.copy(date = param.date)
                viewState.populateFiltering(filter!!)

                publishFilter()
            }
            is SearchParam.AlraBexDirectionParam -> {
                filter = filter?.copy(routeDirection = param.routeDirection)
                // Only DEPARTURE and ARRIVAL map to a variant direction; any other value gives
                // null, which clears the direction list rather than setting a one-item list.
                val direction = when (param.routeDirection) {
                    AlraBexPointDirection.DEPARTURE -> AlraBexVariant.Direction.DEPARTURE
                    AlraBexPointDirection.ARRIVAL -> AlraBexVariant.Direction.ARRIVAL
                    else -> null
                }
                detailedFilter = detailedFilter.copy(direction = direction?.let { listOf(direction) })
                repository.setFilters(detailedFilter)

                viewState.populateFiltering(filter!!)

                publishFilter()
            }
        }
    }
}
