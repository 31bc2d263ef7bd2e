/*
 * Drives a railway station picker: each value of searchQuery becomes either the user's saved
 * searches for the current direction (blank query) or a station lookup by text, and the outcome is
 * sent to the view. The pipeline is built once, on first view attach, and runs in presenterScope.
 * flatMapLatest cancels a lookup still running when a newer query arrives. direction must be set
 * before the first query is handled, because both saved-search paths read it.
 */
package ru.cybenia.app.presentation.selector

import either.Either
import either.fold
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.data.resources.LoadLocaleData
import app.data.resources.LoadResourceByIndex
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.domain.model.RailwayStation
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.UserSearch
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.global.presentation.BasePresenter
import app.presentation.views.RailwayStationsView

@InjectViewState
class RailwayStationSelectorPresenter : BasePresenter<RailwayStationsView>() {
    lateinit var stations: List<RailwayStation>
    @JvmField var selectedStation: RailwayStation? = null
    lateinit var direction: RoutePointDirection
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        searchQuery
            .debounce(if (getSearchQuery().isBlank()) 0L else 500L)
            .flatMapLatest {
                // A blank query shows saved searches. They are converted from the userSearches
                // cache when it has entries; otherwise they are fetched through getUserSearches.
                val result = if (it.isBlank()) {
                    // Запросить список сохранённых поисков
                    val field = if (direction == RoutePointDirection.DEPARTURE) "from" else "to"
                    if (userSearches.isEmpty()) {
                        try {
                            val s = getUserSearches()
                            Either.Right<Throwable, List<RailwayStation>>(s)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            Either.Left<Throwable, List<RailwayStation>>(e)
                        }
                    } else {
                        val x = userSearches
                            .map {
                                RailwayStation(
                                    it.answer.toLong(),
                                    name = it.ask,
                                    regionName = it.regionName.split(",").getOrNull(1) ?: it.regionName,
                                    destination = it.field,
                                    countryName = it.regionName,
                                    stationType = RailwayStation.StationType.get(it.ufsStationType)
                                )
                            }
                            .filter { it.destination == field }

                        Either.Right(x)
                    }
                } else
                    loadStations(false)
                flowOf(result)
            }
            .onEach { result ->
                result.fold({
                    // Progress is hidden on both outcomes, since loadStations may have shown it.
                    viewState.hideProgress()
                    errorHandler.handleError(it, "getRailwayStationsUseCase", resourceManager::show)
                }, {
                    // Keeps at most the first 50 stations, and stores the list that is currently
                    // displayed.
                    stations = it.take(50)
                    viewState.showStations(stations)
                    viewState.hideProgress()
                })
            }
            .launchIn(presenterScope)
    }

    fun getSearchQuery(): String {
        return searchQuery.value
    }

    val stationService by inject<LoadLocaleData>()
    val userSearchService by inject<LoadResourceByIndex>()
    val errorHandler by inject<ErrorReporter>()
    val resourceManager by inject<SystemMessageSender>()
    val settingsService by inject<EventBus>()
    /**
     * Saved searches cache. While it is empty, every blank query triggers a new fetch in
     * getUserSearches.
     */
    var userSearches: List<UserSearch> = listOf()
    /**
     * Starts empty, so the first emission takes the saved-searches path.
     */
    val searchQuery = MutableStateFlow("")

    /**
     * Loads saved train searches and keeps those whose field matches the direction. A NetException
     * with null or blank details counts as having no saved searches. Other errors go through
     * rightOrThrow, and the caller turns a thrown Exception into Either.Left.
     */
    suspend fun getUserSearches(): List<RailwayStation> {
        val response = userSearchService(ServiceType.TRAIN.code)
        val searches = when (response) {
            is Either.Left -> {
                val error = response.value
                if (error is NetException && error.details.isNullOrBlank())
                    Either.Right<Throwable, Any?>(emptyList<UserSearch>())
                else
                    Either.Left<Throwable, Any?>(error as Throwable)
            }
            is Either.Right -> response
        }.rightOrThrow as List<UserSearch>
        // UserSearch.field is compared with "from" for DEPARTURE and with "to" for any other
        // direction.
        val columnName = if (direction == RoutePointDirection.DEPARTURE) "from" else "to"
        return searches
            .filter { it.field == columnName }
            .map {
                RailwayStation(
                    it.answer.toLong(),
                    name = it.ask,
                    regionName = it.regionName.split(",").getOrNull(1) ?: it.regionName,
                    destination = it.field,
                    countryName = it.regionName,
                    stationType = RailwayStation.StationType.get(it.ufsStationType)
                )
            }
    }

    /**
     * Looks up stations for the current query text, showing progress unless silent is true. A
     * NetException with null or empty details becomes an empty success list. Blank but non-empty
     * details stay an error here, unlike in getUserSearches.
     */
    suspend fun loadStations(silent: Boolean): Either<Throwable, List<RailwayStation>> {
        if (!silent) viewState.showProgress()

        val response = stationService(getSearchQuery())
        return when (response) {
            is Either.Left -> {
                val error = response.value
                if (error is NetException && error.details.isNullOrEmpty())
                    Either.Right(emptyList<RailwayStation>())
                else
                    Either.Left(error as Throwable)
            }
            is Either.Right -> Either.Right(response.value as List<RailwayStation>)
        }
    }
}
