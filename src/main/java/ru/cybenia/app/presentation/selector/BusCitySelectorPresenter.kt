/*
 * Runs a bus city picker. Text passed to search goes into a state flow, and from the first view
 * attach that flow is debounced, turned into a lookup for tripId plus the query, and each result
 * goes either to viewState.showCities or to cityInteractor.handleError. Picking a city publishes
 * it with routePointDirection on busStopRepository and closes the view. Both tripId and
 * routePointDirection must be assigned before the first search or selection.
 */
package ru.cybenia.app.presentation.selector

import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import app.data.resources.LoadTripDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.domain.model.service.bus.BusCity
import app.module.SearchParam
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.global.presentation.BasePresenter
import app.presentation.views.BusCitiesView
import kotlin.properties.Delegates

@InjectViewState
class BusCitySelectorPresenter : BasePresenter<BusCitiesView>() {
    private val searchInteractor by inject<LoadTripDetails>()
    private val cityInteractor by inject<ErrorReporter>()
    private val cityRepository by inject<SystemMessageSender>()
    private val busStopRepository by inject<EventBus>()

    /**
     * It starts empty, so collection begins with an immediate search for the blank query, since
     * the debounce for a blank value is zero.
     */
    private val searchQuery = MutableStateFlow("")

    lateinit var routePointDirection: RoutePointDirection

    /**
     * Reading this before assignment throws IllegalStateException, and every search reads it.
     */
    var tripId: Long by Delegates.notNull()

    private suspend fun searchBusCities(): Either<Throwable, List<BusCity>> {
        return when (val result = searchInteractor(
            LoadTripDetails.BusCityParams(
                tripId,
                searchQuery.value
            )
        )) {
            is Either.Left -> {
                val error = result.value
                // A network error without details is treated as an empty result
                if (error is NetException && error.details.isNullOrBlank()) {
                    // For example, a NetException whose details are null or only spaces ends up in
                    // showCities as an empty list, not in handleError.
                    Either.Right(emptyList<BusCity>())
                } else {
                    Either.Left(error as Throwable)
                }
            }
            is Either.Right -> Either.Right(result.value as List<BusCity>)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // mapLatest cancels a search that is still running when a newer query arrives, so only the
        // latest query's result reaches onEach.
        searchQuery
            // Search at once for an empty query, otherwise wait until typing pauses
            .debounce { if (it.isBlank()) 0L else 500L }
            .mapLatest { searchBusCities() }
            .onEach { result ->
                when (result) {
                    is Either.Left -> cityInteractor.handleError(result.value, "searchBusCitiesUseCase", cityRepository::show)
                    is Either.Right -> viewState.showCities(result.value)
                }
            }
            .launchIn(presenterScope)
    }

    /** Searches for the typed text (after a pause in typing, at once when cleared). */
    fun search(query: String) {
        searchQuery.value = query
    }

    /** The chosen city goes out for the route point being edited; the sheet closes. */
    fun selected(city: BusCity) {
        busStopRepository.publish(SearchParam.BusCityDirectionParam(city, routePointDirection))
        viewState.close()
    }
}
