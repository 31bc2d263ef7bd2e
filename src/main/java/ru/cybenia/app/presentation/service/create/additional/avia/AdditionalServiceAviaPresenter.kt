/*
 * Keeps the air-ticket filter for an additional service and rewrites it when event-bus messages
 * arrive, pushing each new version to the view. Events reach onEvent, which sends date changes to
 * updateDate and turns airport, service-class and return-date changes into copies of the filter;
 * the filter is replaced with a copy, never edited in place. Route point 0 holds the outbound date
 * and point 1 the return date, and updateDate switches between one-way and two-way unless the trip
 * is multi-leg. onEvent only receives these messages after subscribeToEvents is called;
 * onFirstViewAttach subscribes a separate handler and loads the user's saved searches.
 */
package ru.cybenia.app.presentation.service.create.additional.avia

import app.service.avia.AviaTicketFilterView
import app.events.EventBus
import java.time.LocalDate
import kotlinx.coroutines.launch
import moxy.presenterScope
import org.koin.core.component.inject
import app.data.resources.LoadResourceByIndex
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.UserSearch
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.avia.AviaWayType
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import app.ui.avia.PresenterActionHandler

class AdditionalServiceAviaPresenter: BasePresenter<AviaTicketFilterView>(), EventBus.Listener {
    private val resourceLoader: LoadResourceByIndex by inject()
    val eventBus: EventBus by inject()
    private var userSearches: List<UserSearch> = emptyList()
    /**
     * Returns a new copy on each call, so a caller's list is not changed when a later load
     * replaces userSearches.
     */
    val searchResult get() = ArrayList(userSearches)

    /**
     * Set from outside before the view attaches, because onFirstViewAttach reads its first two
     * dates. While it is null, every handler below leaves it null and skips the view update.
     */
    @JvmField var ticketFilter: AviaTicketFilter? = null
    @JvmField var startDate: LocalDate? = null
    @JvmField var endDate: LocalDate? = null
    fun getTicketFilter() = ticketFilter
    fun getStartDate() = startDate
    fun getEndDate() = endDate

    @JvmField var filterListener = PresenterActionHandler(this, 1)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()


        // Order matters: the index-0 call resets a non-multi filter to one way and drops the
        // second point, so the index-1 call runs after it to restore a return date if there was
        // one.
        updateDate(ticketFilter?.dateAt(0), 0)
        updateDate(ticketFilter?.dateAt(1), 1)

        // ServicesUpdatedParam goes to filterListener rather than to this presenter; the other
        // event types are registered only in subscribeToEvents.
        eventBus.subscribe(SearchParam.ServicesUpdatedParam::class, filterListener)
        presenterScope.launch {
            userSearches = resourceLoader.getUserSearches()
        }
    }

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.DateParam -> {
                updateDate(event.date, event.count)
            }
            is SearchParam.AirportDirectionParam -> {
                val airport = event.airport; val direction = event.routeDirection; val index = event.index

                ticketFilter = when (direction) {
                    RoutePointDirection.DEPARTURE -> {
                        // A null filter returns from onEvent entirely, so populateFiltering below
                        // is skipped as well.
                        val points = ticketFilter?.airportPoints ?: return
                        // Append an empty point when the index is past the end of the route
                        val safePoints = when {
                            index > points.lastIndex -> points + AviaTicketFilter.Point()
                            else -> points
                        }

                        // The lambda always returns a point, so no point is dropped; only the
                        // point at index gets the new departure airport. Example: index 1 on route
                        // [A] gives [A, Point(departureAirport = airport)].
                        ticketFilter?.copy(
                                airportPoints = safePoints.mapIndexedNotNull { i, point ->
                                    when (i) {
                                        index -> point.copy(departureAirport = airport)
                                        else -> point
                                    }
                                }
                        )?.updateReturn()
                    }

                    // Same steps as the departure branch, but the airport is written to
                    // arrivalAirport.
                    RoutePointDirection.ARRIVAL -> {
                        val points = ticketFilter?.airportPoints ?: return
                        val safePoints = when {
                            index > points.lastIndex -> points + AviaTicketFilter.Point()
                            else -> points
                        }

                        ticketFilter?.copy(
                                airportPoints = safePoints.mapIndexedNotNull { i, point ->
                                    when (i) {
                                        index -> point.copy(arrivalAirport = airport)
                                        else -> point
                                    }
                                }
                        )?.updateReturn()
                    }
                }

                ticketFilter?.let(viewState::populateFiltering)

            }

            is SearchParam.GarvaLinClassParam -> presenterScope.launch {
                // The class change and the view update are launched in presenterScope rather than
                // run inline.
                ticketFilter = ticketFilter?.copy(serviceClass = event.serviceClass)
                viewState.populateServiceClass()
            }

            is SearchParam.ReturnDateResetParam -> {
                // Only the return date is cleared; the airport points and way type stay as they
                // were.
                ticketFilter = ticketFilter?.copy(returnDate = null)
                ticketFilter?.let(viewState::populateFiltering)
            }
            is SearchParam.NoArgsParam24 -> {
                viewState.finish()
            }
        }
    }

    fun subscribeToEvents() {
        eventBus.subscribe(SearchParam.ReturnDateResetParam::class, this)
        eventBus.subscribe(SearchParam.GarvaLinClassParam::class, this)
        eventBus.subscribe(SearchParam.AirportDirectionParam::class, this)
        eventBus.subscribe(SearchParam.DateParam::class, this)
        eventBus.subscribe(SearchParam.NoArgsParam24::class, this)
    }


    /**
     * count is the route point index: 0 is outbound and 1 is return. Any other value, or 1 on a
     * multi-leg filter, goes to the last branch.
     */
    fun updateDate(date: LocalDate?, count: Int) {
        when {
            count == 0 -> {
                ticketFilter = ticketFilter?.let { filter ->
                    val points = filter.airportPoints
                    val safePoints = when {
                        // An empty list has lastIndex -1, so a point is appended and receives the
                        // date.
                        count > points.lastIndex -> points + AviaTicketFilter.Point()
                        else -> points
                    }

                    filter.copy(
                        airportPoints = safePoints.mapIndexedNotNull { i, point ->
                            when (i) {
                                count -> point.copy(date = date)
                                else -> point
                            }
                        }
                    )
                }

                ticketFilter?.let(viewState::populateFiltering)

                // On a non-multi trip this calls back into updateDate(null, 1), which trims the
                // route to its first point and sets one way, so the view is populated a second
                // time.
                setOneWay()
            }

            count == 1 && ticketFilter?.wayType != AviaWayType.MULTI -> {
                ticketFilter = when (date) {
                    // A null return date keeps only the first point and sets ONE_WAY.
                    null -> ticketFilter?.copy(
                        airportPoints = ticketFilter?.airportPoints?.take(1).orEmpty(),
                            wayType = AviaWayType.ONE_WAY
                    )
                    else -> ticketFilter
                        ?.copy(wayType = AviaWayType.TWO_WAY)
                        ?.let { filter ->
                            val points = filter.airportPoints
                            // Example: points [A] with date d become [A, Point(date = d)], and the
                            // way type is TWO_WAY.
                            val safePoints = when {
                                count > points.lastIndex -> points + AviaTicketFilter.Point()
                                else -> points
                            }

                            filter.copy(
                                airportPoints = safePoints.mapIndexedNotNull { i, point ->
                                    when (i) {
                                        count -> point.copy(date = date)
                                        else -> point
                                    }
                                }
                            )
                        }?.updateReturn()
                }

                ticketFilter?.let(viewState::populateFiltering)
            }

            else -> {
                // With a multi-leg filter setOneWay returns at once, so this branch publishes the
                // filter unchanged; otherwise it first drops the return leg.
                setOneWay()
                notifyFilterChanged()
            }
        }
    }

    fun setOneWay() {
        // Multi-leg routes keep all their points and dates.
        if (ticketFilter?.wayType == AviaWayType.MULTI) return
        updateDate(null, 1)
    }

    fun notifyFilterChanged() {
        // Nothing is published while the filter is null.
        ticketFilter?.let {
            eventBus.publish(SearchParam.AviaTicketFilterParam2(it))
        }
    }

    /** The trip's services changed: the recent searches are loaded again. */
    fun reload() {
        // Each run replaces userSearches with the newly loaded list.
        presenterScope.launch { userSearches = resourceLoader.getUserSearches() }
    }
}
