/*
 * Runs an airport picker. Each value of queryState passes through a debounced flow: typed text
 * loads matching airports, and a blank query shows the user's past searches for the current
 * direction. flatMapLatest cancels a load that is still running when a newer query arrives. Both
 * loaders turn a network error with no details into an empty list, and other errors are reported
 * with an alert. selected sends the picked airport out on the event bus, so direction and
 * multiPointIndex must be assigned before they are read.
 */
package ru.cybenia.app.presentation.selector

import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlin.properties.Delegates
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.data.resources.LoadResourceByIndex
import app.data.resources.LoadResourceByKey
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.UserSearch
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import app.presentation.views.AirportsView

@InjectViewState
class AviaAirportSelectorPresenter : BasePresenter<AirportsView>() {

    /**
     * Holds at most 50 airports from the last successful result; reading it before the first
     * result throws, since it is lateinit.
     */
    lateinit var stations: List<Airport>

    private val airportSearchUseCase: LoadResourceByKey by inject()

    private val userSearchUseCase: LoadResourceByIndex by inject()

    private val errorReporter: ErrorReporter by inject()

    private val router: SystemMessageSender by inject()

    private val settings: EventBus by inject()

    /**
     * Reading this before it is assigned throws; selected reads it.
     */
    var multiPointIndex: Int by Delegates.notNull()

    lateinit var direction: RoutePointDirection

    /**
     * When this is non-empty, a blank query maps and filters these entries instead of calling
     * getUserSearches.
     */
    var userSearches = listOf<UserSearch>()

    /**
     * Starts empty, so the first collection shows previous searches rather than a network load.
     */
    val queryState = MutableStateFlow("")

    var selectedAirport: Airport? = null

    val query: String
        get() = queryState.value

    /** Hands the picked airport to the search form for this direction and route point. */
    fun selected() {
        // Does nothing while no airport is picked.
        selectedAirport?.let { settings.publish(SearchParam.AirportDirectionParam(it, direction, multiPointIndex)) }
    }

    suspend fun getUserSearches(): List<Airport> {
        // A network error without details counts as an empty result
        val searches: Either<Throwable, List<UserSearch>> =
            when (val result = userSearchUseCase.invoke(ServiceType.AVIA.code) as Either<Throwable, List<UserSearch>>) {
                is Either.Left -> {
                    val error = result.error
                    // For example, a NetException whose details are null or blank becomes
                    // Right(emptyList()), but a NetException with details stays Left.
                    if (error is NetException && error.details.isNullOrBlank()) Either.Right(emptyList())
                    else Either.Left(error)
                }
                is Either.Right -> result
            }
        val airports: Either<Throwable, List<Airport>> = when (searches) {
            is Either.Left -> Either.Left(searches.error)
            is Either.Right -> {
                // DEPARTURE keeps only searches with field "from"; any other direction keeps those
                // with "to".
                val field = if (direction == RoutePointDirection.DEPARTURE) "from" else "to"
                Either.Right(
                    searches.value.filter { it.field == field }.map {
                        // Each search's answer and ask fill airport fields, and both ids are 0.
                        Airport(0, 0, it.answer, it.ask, null, it.hotelCountryCode)
                    }
                )
            }
        }
        // Any Left becomes an empty list, so errors from this path never reach the error reporter.
        return airports.getRightOrNull().orEmpty()
    }

    suspend fun loadAirports(silent: Boolean): Either<Throwable, List<Airport>> {
        // With silent true no progress is shown; hideProgress runs later in onEach for either
        // outcome.
        if (!silent) viewState.showProgress()
        return when (val result = airportSearchUseCase.invoke(query) as Either<Throwable, List<Airport>>) {
            is Either.Left -> {
                val error = result.error
                if (error is NetException && error.details.isNullOrBlank()) Either.Right(emptyList())
                else Either.Left(error)
            }
            is Either.Right -> result
        }
    }

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The debounce timeout is worked out once, from the query at attach time, so with the
        // initial empty query every later change is debounced by 0 ms.
        queryState
            .debounce(if (query.isBlank()) 0 else 500)
            .flatMapLatest { newQuery ->
                flow<Either<Throwable, List<Airport>>> {
                    // A blank query shows the user's previous searches instead of loading airports
                    if (newQuery.isNotBlank()) {
                        emit(loadAirports(false))
                    } else {
                        val field = if (direction == RoutePointDirection.DEPARTURE) "from" else "to"

                        // The cached searches pass their field as the airport's destination, which
                        // the filter below then matches against the direction.
                        val result = if (userSearches.isEmpty()) {
                            getUserSearches()
                        } else {
                            userSearches.map {
                                Airport(
                                    0,
                                    0,
                                    it.answer,
                                    it.ask,
                                    null,
                                    it.hotelCountryCode,
                                    it.field
                                )
                            }.filter {
                                it.destination == field
                            }
                        }
                        emit(Either.Right(result))
                    }
                }
            }
            .onEach { result ->
                when (result) {
                    is Either.Left -> {
                        // Progress is hidden before the error is handed to the reporter, which
                        // shows it through router alerts.
                        viewState.hideProgress()
                        errorReporter.handleError(
                            result.error,
                            "getAirportsUseCase",
                            router::sendAlert
                        )
                    }
                    is Either.Right -> {
                        // A result of 80 airports is cut to its first 50 before it is stored and
                        // shown.
                        stations = result.value.take(50)
                        viewState.showAirports(stations)
                        viewState.hideProgress()
                    }
                }
            }
            .launchIn(presenterScope)
    }
}
