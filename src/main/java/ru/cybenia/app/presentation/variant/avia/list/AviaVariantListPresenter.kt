/*
 * Runs the flight-variant list screen: each new ticket filter shows progress, fetches variants on
 * the IO dispatcher and reports errors as alerts. ticketLoadingFlow's result is combined with the
 * transfer and detailed filters, filtered and sorted, then stored in variants. ListPageLoader
 * serves variants to the view in pages through loadVariants. The first result that arrives while
 * allVariants is empty also seeds allVariants and the detailed-filter preset. onFirstViewAttach
 * starts the pipeline and subscribes to filter events; onDestroy cancels it, unsubscribes and
 * releases the pager.
 */
package ru.cybenia.app.presentation.variant.avia.list

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import app.avia.filter2.AviaVariantListView
import app.avia3.AviaVariantsUseCase
import app.domain.hotel.AviaVariantListUseCase
import app.update.formatTemporal
import either.Either
import either.getRightOrThrow
import app.error.ErrorReporter
import app.events.EventBus
import flows.recoverLeft
import java.time.LocalTime
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import moxy.InjectViewState
import moxy.presenterScope
import message.SystemMessageSender
import org.koin.core.component.inject
import org.koin.core.component.get
import rh.ListPageLoader
import rh.PageLoader
import rh.PagingLog
import app.data.resources.LoadResourceByKey
import ru.cybenia.app.domain.model.params.AviaSegmentParams
import ru.cybenia.app.domain.model.params.AviaVariantsParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter
import ru.cybenia.app.domain.model.variant.avia.AviaTransferFilter
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import app.core2.DispatcherProvider

@InjectViewState
class AviaVariantListPresenter : BasePresenter<AviaVariantListView>(), EventBus.Listener {

    private val aviaVariantsUseCase: AviaVariantsUseCase by inject()
    private val aviaVariantListUseCase: AviaVariantListUseCase by inject()
    /**
     * Treated as a use case from a string key to a list of airports; generateDetailedFilters
     * passes each vertex pair's second element and throws on a Left through getRightOrThrow.
     */
    private val loadResource by lazy { get<LoadResourceByKey>() as app.core2.UseCaseWithParams<String, List<ru.cybenia.app.domain.model.Airport>> }
    private val dispatchers: DispatcherProvider by inject()
    private val errorReporter: ErrorReporter by inject()
    private val messages: SystemMessageSender by inject()
    private val eventBus: EventBus by inject()

    /**
     * Must be set before the first fetch, because reading a Delegates.notNull property before
     * assignment throws IllegalStateException.
     */
    var tripId by Delegates.notNull<Long>()
    /**
     * Holds the one running collection of the combined flow; bindFilters cancels it before
     * starting another so two pipelines never update the list at once.
     */
    private var loadJob : Job? = null
    private var flag: Boolean? = null

    val currencySymbol: String by CurrencySymbolDelegate()
    /**
     * Set only while still empty, so an empty first result leaves it open to be filled by a later
     * one.
     */
    @JvmField var allVariants : List<AviaVariant> = emptyList()
    /**
     * The latest filtered and sorted list; loadVariants slices pages from it.
     */
    @JvmField var variants : List<AviaVariant> = emptyList()

    /**
     * Null until the screen or an AviaTicketFilterParam event sets it; currentTicketFilter()
     * throws while it is null.
     */
    private val ticketFilter = MutableStateFlow<AviaTicketFilter?>(null)

    /** The search the list shows; the screen sets it from its arguments. */
    @JvmField val filteringState = ticketFilter

    val filtering: AviaTicketFilter get() = currentTicketFilter()

    /** Events the list screen sends on to the rest of the app. */
    inner class Events {
        fun send(event: SearchParam) = eventBus.publish(event)
    }

    val events = Events()
    /**
     * flowOn changes the context only of the operators above it, so the progress and
     * filter-population step runs on Main and fetchVariants runs on IO. A Left error string
     * becomes an alert and an empty list.
     */
    private val ticketLoadingFlow: Flow<List<AviaVariant>> = ticketFilter
        .onEach { filter ->
            viewState.showProgress()
            filter?.let { viewState.populateFiltering(it) }
        }
        .flowOn(Dispatchers.Main)
        .map { fetchVariants(it) }
        .flowOn(dispatchers.ioDispatcher())
        .recoverLeft {
            showAlertAndHide(it)
            listOf()
        }
    /**
     * A change here re-runs filterVariants on the last fetched list through combine, without a new
     * fetch.
     */
    val transferFilter = MutableStateFlow(AviaTransferFilter.ALL)
    /**
     * Null keeps every variant that passes the transfer filter, as filterVariants shows.
     */
    private val detailedFilter = MutableStateFlow<AviaDetailedFilter?>(null)

    /**
     * Only showItems and the two error callbacks act; the other callbacks do nothing.
     */
    private val pageLoader : ListPageLoader<AviaVariant> = ListPageLoader(
        scope = presenterScope,
        loader = ::loadVariants,
        pageCallback = object : PageLoader.PageCallback<AviaVariant> {
            override fun showError(e: Throwable?) {
                e?.let { errorReporter.handleError(it, "") { message -> showAlertAndHide(message) } }
            }

            override fun showAppendError(e: Throwable) {
                errorReporter.handleError(e, "") { showAlertAndHide(it) }
            }

            override fun showItems(data: List<AviaVariant>) {
                viewState.populateAviaVariants(data)
            }

            override fun showIdle() = Unit

            override fun showLoading() = Unit

            override fun hideEmpty() = Unit

            override fun reset() = Unit
        }
    )
    /**
     * A ticket filter replaces ticketFilter's value, which starts a new fetch through
     * ticketLoadingFlow. A detailed filter only re-filters the fetched list and scrolls to the
     * top. Other events are ignored.
     */
    override fun onEvent(v: SearchParam) {
        when (v) {
            is SearchParam.AviaTicketFilterParam -> presenterScope.launch(Dispatchers.IO) {
                ticketFilter.update { v.filter }
            }

            is SearchParam.AviaDetailedFilterParam -> {
                detailedFilter.value = v.filter
                viewState.scrollRecyclerViewToTop()
            }

            else -> Unit
        }
    }

    /**
     * With resetFilter false the detailed filter is cleared before rebinding; with true it is
     * kept. combine emits only after all three flows have a value, and ticketLoadingFlow has one
     * only after a fetch finishes.
     */
    fun bindFilters(resetFilter : Boolean) {
        loadJob?.cancel()
        if (!resetFilter) {
            detailedFilter.value = null
        }
        val flow = combine(
            ticketLoadingFlow, transferFilter, detailedFilter, ::filterVariants
        )
        loadJob = flow.cancellable().filterNotNull().onEach(::onVariantsFetched).launchIn(presenterScope)
    }

    private suspend fun filterVariants(
        variants: List<AviaVariant>,
        transferFilter: AviaTransferFilter,
        detailedFilter: AviaDetailedFilter?
    ): List<AviaVariant> = withContext(dispatchers.ioDispatcher()) {
        // `!= false` keeps a variant when detailedFilter is null. For example, with transfer ALL
        // and a null detailed filter, every fetched variant stays and is only sorted.
        variants.filter { variant ->
            transferFilter.matches(variant) && detailedFilter?.matches(variant) != false
        }.sortedWith(detailedFilter.order())
    }

    /**
     * Every result refreshes the pager, hides progress and shows the empty state when the list is
     * empty. Only the first result, received while allVariants is empty, also launches the airport
     * update, aviaVariantListUseCase and the preset filter.
     */
    fun onVariantsFetched(fetchedVariants: List<AviaVariant>) {
        if (allVariants.isEmpty()) {
            allVariants = fetchedVariants
            presenterScope.launch {
                updateAirports(fetchedVariants.flatMap { it.directions })
                aviaVariantListUseCase(fetchedVariants)
                viewState.initDetailedFiltering(presetFilter(fetchedVariants))
            }
        }
        variants = fetchedVariants
        pageLoader.refresh()
        viewState.hideProgress()
        if (fetchedVariants.isEmpty()) {
            viewState.resultIsEmpty()
        }
        // Pushes the current detailed filter, or null, to the view after each result.
        viewState.initDetailedFiltering(detailedFilter.value)
    }

    /** The next page of the fetched variants (the list asks for it near its end). */
    fun loadMore() = pageLoader.state.onLoadMore()

    /**
     * Example: with 45 variants, offset 20 and count 20 give items 20 to 39; offset 40 gives the
     * last 5; any offset at or past 45 gives an empty page.
     */
    private suspend fun loadVariants(offset: Int, count: Int): List<AviaVariant> {
        return variants.drop(offset).take(count)
    }

    /**
     * Throws if the filter, companyId, serviceClass, or any point's airports or date is null.
     * Passengers are counted by age category: two adults and one child give 2, 1 and 0 infants,
     * and no passenger list gives all zeros. Segment ids are the point indices starting at 0, and
     * dates are sent as yyyy-MM-dd.
     */
    suspend fun fetchVariants(filter: AviaTicketFilter?): Either<String, List<AviaVariant>> {
        requireNotNull(filter)
        // Passenger counts and travel policy are taken from the current filter state
        val map = currentTicketFilter().passengers?.groupBy { it.ageCategory }?.mapValues { it.value.size }
        val params = AviaVariantsParams(
            tripId = tripId,
            companyId = filter.companyId!!,
            countTickets = 3,
            countAdults = map?.get(Passenger.Age.ADULT) ?: 0,
            countChildren = map?.get(Passenger.Age.CHILD) ?: 0,
            countInfants = map?.get(Passenger.Age.INFANT) ?: 0,
            serviceClass = filter.serviceClass!!,
            aviaWayType = filter.wayType,
            segments = filter.airportPoints.mapIndexed { i, point ->
                AviaSegmentParams(
                    i.toLong(),
                    point.departureAirport!!.code,
                    point.arrivalAirport!!.code,
                    formatTemporal(
                        point.date!!,
                        "yyyy-MM-dd"
                    )
                )
            },
            alleVoConditions = listOf(currentTicketFilter().alleVo?.id),
            passengerIds = filter.passengers?.map { it.passengerId } ?: listOf()
        )
        // A Left error is turned into a user message by errorReporter and returned as a Left
        // string.
        val result = aviaVariantsUseCase(params) as Either<Throwable, List<AviaVariant>>
        return when (result) {
            is Either.Left -> {
                Either.Left(errorReporter.awaitErrorMessage(result.error, "searchAviaVariantsUseCase"))
            }
            is Either.Right -> {
                val allVariant = result.value
                // allDirect ends true only if no direction has transfers, and allWithTransfer only
                // if every direction has one. A mix clears both, and an empty result leaves both
                // true.
                var allDirect = true
                var allWithTransfer = true
                allVariant.flatMap { it.directions }.forEach { direction ->
                    if (direction.transfers.isNotEmpty()) {
                        allDirect = false
                    } else {
                        allWithTransfer = false
                    }
                }
                // Switches to Main because this method is called on the IO dispatcher.
                withContext(Dispatchers.Main) {
                    viewState.showRadioFilter(
                        allDirect = allDirect,
                        allWithTransfer = allWithTransfer
                    )
                }
                Either.Right(allVariant)
            }
        }
    }

    /**
     * Builds one Points entry per departure vertex and one per arrival vertex. Every entry gets
     * the same time range, taken from all directions in airportTransferList, with 00:00 and 23:59
     * used when the list is empty. A non-empty loaded airport list is narrowed to airports whose
     * id matches the point's airport.
     */
    suspend fun generateDetailedFilters(
        departureVertices: List<Pair<AviaTicketFilter.Point, String>>,
        arrivalVertices: List<Pair<AviaTicketFilter.Point, String>>,
        airports: List<String>,
        timeRange: Pair<LocalTime, LocalTime>,
        travel: AviaDetailedFilter.Travel,
        airportTransferList: List<AviaVariantDirection>
    ): AviaDetailedFilter {
        val departureVerticesFilters = departureVertices.map { v ->
            var airportsFiltered = loadResource(v.second).getRightOrThrow()
            val departureAirport = v.first.departureAirport
            if (airportsFiltered.isNotEmpty()) {
                airportsFiltered = airportsFiltered.filter { it.id == departureAirport?.id }
            }
            val earliest = airportTransferList.minByOrNull { it.departureDate.toLocalTime() }
                ?.departureDate?.toLocalTime() ?: LocalTime.of(0, 0)
            val latest = airportTransferList.maxByOrNull { it.departureDate.toLocalTime() }
                ?.departureDate?.toLocalTime() ?: LocalTime.of(23, 59)
            AviaDetailedFilter.Points(
                headerText = departureAirport?.cityName ?: "",
                timeRange = earliest to latest,
                airports = airportsFiltered
            )
        }
        val arrivalVerticesFilters = arrivalVertices.map { v ->
            var airportsFiltered = loadResource(v.second).getRightOrThrow()
            val arrivalAirport = v.first.arrivalAirport
            if (airportsFiltered.isNotEmpty()) {
                airportsFiltered = airportsFiltered.filter { it.id == arrivalAirport?.id }
            }
            val earliest = airportTransferList.minByOrNull { it.arrivalDate.toLocalTime() }
                ?.arrivalDate?.toLocalTime() ?: LocalTime.of(0, 0)
            val latest = airportTransferList.maxByOrNull { it.arrivalDate.toLocalTime() }
                ?.arrivalDate?.toLocalTime() ?: LocalTime.of(23, 59)
            AviaDetailedFilter.Points(
                headerText = arrivalAirport?.cityName ?: "",
                timeRange = earliest to latest,
                airports = airportsFiltered
            )
        }
        // One Airline per code, with the index as id and the name taken from the first segment
        // whose validatingCarrier equals the code; if none matches, the code itself is used.
        val airline = AviaDetailedFilter.Airlines(airports.mapIndexed { i, code -> Airline(i.toLong(), code, airportTransferList.flatMap { it.segments }.firstOrNull { it.validatingCarrier == code }?.airlineName ?: code, false) })

        val transfer = AviaDetailedFilter.Transfer()
        // Both bounds are null when airportTransferList is empty.
        val price = AviaDetailedFilter.Prices(totalPrice = airportTransferList.minOfOrNull { it.price } to airportTransferList.maxOfOrNull { it.price })
        val aviaAirportTransfer = AviaDetailedFilter.AirportTransfer(airportTransferList)

        return AviaDetailedFilter(
            departurePoints = departureVerticesFilters,
            arrivalPoints = arrivalVerticesFilters,
            airlines = airline,
            prices = price,
            transfer = transfer,
            travel = travel,
            airportTransfer = aviaAirportTransfer,
            extraFilters = emptyList(),
            sortType = AviaDetailedFilter.SortType.PRICE
        )
    }


    /**
     * Throws NullPointerException until a ticket filter has been set.
     */
    fun currentTicketFilter() = ticketFilter.value!!

    /**
     * The single error sink for fetch, paging and companion callers: alert the message, then hide
     * progress.
     */
    fun showAlertAndHide(error: String) {
        messages.alert(error)
        viewState.hideProgress()
    }

    /**
     * Collects the distinct arrival and departure airports of all directions. It assigns the
     * arrival set to the first segment overall and the departure set to the last, changing those
     * segments in place.
     */
    fun updateAirports(variantsWithAirport: List<AviaVariantDirection>) {
        val preArrival = variantsWithAirport.map { it.arrivalAirport }.toSet()
        val preDeparture = variantsWithAirport.map { it.departureAirport }.toSet()
        variantsWithAirport.flatMap { it.segments }
            .firstOrNull()?.arrivalAirport = preArrival
        variantsWithAirport.flatMap { it.segments }
            .lastOrNull()?.departureAirport = preDeparture
    }

    /**
     * Release errors from the pager are logged, not rethrown, so super.onDestroy() still runs.
     */
    override fun onDestroy() {
        loadJob?.cancel()
        eventBus.unsubscribe(this)
        try {
            pageLoader.state.release()
        } catch (e: Exception) {
            PagingLog.log.error(e.message, e)
        }
        super.onDestroy()
    }

    companion object {
        /** Shows a failure message of the paging as an alert. */
        @JvmStatic
        fun handleAction(presenter: AviaVariantListPresenter, message: String) = presenter.showAlertAndHide(message)
    }

    /**
     * Starts the pipeline with the detailed filter cleared, then subscribes to exactly the two
     * event types onEvent handles.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bindFilters(false)
        eventBus.subscribe(SearchParam.AviaTicketFilterParam::class, this)
        eventBus.subscribe(SearchParam.AviaDetailedFilterParam::class, this)
    }


}
