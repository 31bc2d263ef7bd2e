/*
 * Presents the flight-variant filter screen: it keeps one AviaDetailedFilter and the loaded list
 * of variants, and it reports to the view how many variants pass the filter. onFirstViewAttach
 * must run first. It loads the variants from the use case, builds the transfer options and time
 * ranges, fills every view section and subscribes to point and sort events. After that, property
 * setters, the update methods and onEvent each replace filter with a copy and call
 * countRemainFlights. That method filters a snapshot on Dispatchers.IO and sends only the
 * resulting count back on the main thread. onDestroy ends the event subscription.
 */
package ru.cybenia.app.presentation.variant.avia.filters

import app.events.EventBus
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import app.module.SearchParam
import app.repository.RepositoryLabelProvider
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter.AviaAdditionalField
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter.AviaAdditionalField.NO_AIRPORT_SWITCH
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter.AviaAdditionalField.NO_LONG_LAYOVER
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter.AviaAdditionalField.ONLY_ONE_AIR_COMPANY
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment
import ru.cybenia.app.domain.model.variant.avia.AviaWayType
import ru.cybenia.app.global.presentation.BasePresenter
import app.domain.hotel.AviaFilterUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import threading.runOnMainThread
import avia.filter.view.AviaDetailedFilterView
import avia.filter.view.TransferComparator
import kotlin.properties.Delegates
import java.time.Duration
import java.time.LocalTime

@InjectViewState
class AviaVariantFiltersPresenter : BasePresenter<AviaDetailedFilterView>(), EventBus.Listener {

    /**
     * Must be assigned before onFirstViewAttach or any setter below runs, since they all start
     * from filter.copy. Every change replaces the whole object with a copy rather than mutating
     * it.
     */
    lateinit var filter: AviaDetailedFilter
    private val repository: RepositoryLabelProvider by inject()
    private val repositoryLazy by inject<AviaFilterUseCase>()
    val eventBus: EventBus by inject()

    var selectedAirlineCodes: Set<String> = emptySet()
    var selectedAirportTransferCodes: Set<String> = emptySet()
    var totalDurationLimit: Duration = Duration.ofHours(48)
    var minTransferDuration: Duration = Duration.ZERO
    var maxTransferDuration: Duration = Duration.ZERO

    /**
     * Read only in onFirstViewAttach: TWO_WAY collects ranges for the first and last directions,
     * while null or any other value takes the single-direction branch.
     */
    var wayType: AviaWayType? = null

    /**
     * Assigning null stores null selectedIds rather than an empty list; any assignment triggers a
     * recount.
     */
    var selectedAirlines: List<Airline>? by Delegates.observable(null) { _, _, new ->
        filter = filter.copy(airlines = filter.airlines.copy(selectedIds = new?.map { it.id }))
        countRemainFlights()
    }

    /**
     * Filled once in onFirstViewAttach with airport codes and time-of-day ranges across all
     * variants.
     */
    var airportFlightDetails: AviaDetailedFilter.AirportFlightDetails =
        AviaDetailedFilter.AirportFlightDetails.generateEmpty()
        private set

    /**
     * selectedAirports written here is what the segment step of countRemainFlights matches against
     * each direction's segment arrivals.
     */
    var selectedAirportTransfer: List<AviaVariantSegment>? by Delegates.observable(null) { _, _, new ->
        filter = filter.copy(segments = filter.segments.copy(selectedAirportsIds = new?.map { it.segmentId },
                selectedAirports = new?.map { it.arrivalAirportCode }))
        countRemainFlights()
    }

    var variants: List<AviaVariant> = emptyList()

    /**
     * Kept so that a new recount cancels the previous one; the cancelled run cannot pass
     * withContext to the main thread, so an older count does not overwrite a newer one.
     */
    private var recountJob: Job? = null

    /**
     * Receives only the two event classes subscribed at the end of onFirstViewAttach; any other
     * SearchParam is ignored.
     */
    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.AviaPointsParam -> {
                val newAviaParams = when (event.routeDirection) {
                    RoutePointDirection.DEPARTURE -> filter.copy(departurePointFilters = event.points)
                    RoutePointDirection.ARRIVAL -> filter.copy(arrivalPointFilters = event.points)
                }
                filter = newAviaParams
                countRemainFlights()
            }
            is SearchParam.AviaSortParam -> {
                // Sorting does not change how many variants pass, so no recount is started, only
                // the view's sort control is updated.
                filter = filter.copy(sort = event.sortType)
                viewState.populateSortType(event.sortType.id.toLong())
            }
            else -> Unit
        }
    }

    fun countRemainFlights() {
        // Runs on Dispatchers.IO with filter and variants as they were when it was
        // launched. Each step below narrows the list further.
        recountJob?.cancel()
        // Locals are captured so later assignments on the main thread cannot change the data while
        // the background filter chain is reading it.
        val filter = this.filter
        val variants = this.variants
        recountJob = presenterScope.launch(Dispatchers.IO) {
            val filteredList = variants.toMutableList()
                .filter { variant ->
                    if (filter.aviaAdditionalField.contains(ONLY_ONE_AIR_COMPANY)) {
                        // HashSet.add returns true only for a name's first appearance, so count()
                        // is the number of distinct airline names. Directions A, A keep the
                        // variant; A, B give 2 and drop it; no directions give 0 and drop it.
                        val seenNames = HashSet<String?>()
                        return@filter variant.directions
                                .filter { seenNames.add(it.airlineName) }
                                .count() == 1
                    } else true
                }
                .filter { variant ->
                    if (filter.aviaAdditionalField.contains(NO_AIRPORT_SWITCH)) {
                        // Transfers from all directions are pooled; a variant passes if it has
                        // none or every transfer arrives at and departs from the same airport
                        // code.
                        val allTransfers = mutableListOf<AviaVariantDirection.Transfer>()
                        variant.directions.forEach { allTransfers.addAll(it.transfers) }
                        allTransfers.isEmpty() || allTransfers.all { it.arrivalAirportCode == it.departureAirportCode }
                    } else true
                }
                .filter { variant ->
                    if (filter.aviaAdditionalField.contains(NO_LONG_LAYOVER)) {
                        val allTransfers = mutableListOf<AviaVariantDirection.Transfer>()
                        variant.directions.forEach { allTransfers.addAll(it.transfers) }
                        // toHours truncates, so a 2h59m layover counts as 2 and passes while
                        // exactly 3h fails.
                        allTransfers.isEmpty() || allTransfers.all { it.duration.toHours() < 3 }
                    } else true
                }
                .filter {
                    // A null query passes everything; otherwise any segment flight number
                    // containing the query, ignoring case, keeps the variant.
                    val query = filter.flightNumberQuery
                    query == null || it.directions.asSequence()
                        .flatMap { direction -> direction.segments }
                        .map { segment -> segment.flightNumber }
                        .any { number -> number.contains(query, ignoreCase = true) }
                }
                .filter { variant ->
                    variant.directions.zip(filter.departurePointFilters) { direction, pointFilter ->
                        (pointFilter.selectedAirportCodes.isNullOrEmpty() || pointFilter.selectedAirportCodes.contains(direction.segments.firstOrNull()?.departureAirportCode)) &&
                                (pointFilter.selectedTime?.let {
                                    // Time bounds are inclusive. Airports are matched on the first
                                    // segment's departure code, and a null or empty code set skips
                                    // that check.
                                    val d = direction.departureDate.toLocalTime()
                                    d >= it.first && d <= it.second
                                } ?: true)
                    }.all { it }
                }
                .filter {
                    // As in the departure step, zip pairs directions with point filters by index
                    // and ignores extra items on the longer side. No pair at all lets the variant
                    // through.
                    it.directions.zip(filter.arrivalPointFilters) { direction, pointFilter ->
                        (pointFilter.selectedAirportCodes.isNullOrEmpty() || pointFilter.selectedAirportCodes.contains(direction.segments.lastOrNull()?.arrivalAirportCode)) &&
                                (pointFilter.selectedTime?.let {
                                    // Arrival uses the last segment's arrival code and the
                                    // direction's arrival time, inclusive on both ends.
                                    val a = direction.arrivalDate.toLocalTime()
                                    a >= it.first && a <= it.second
                                } ?: true)
                    }.all { it }
                }
                .filter { (filter.price.selectedPrice.first == null || filter.price.selectedPrice.second == null || (it.cost in filter.price.selectedPrice.first!!..filter.price.selectedPrice.second!!)) }
                .filter { variant ->
                    variant.directions.all { direction ->
                        val transfers = direction.transfers
                        // A direction without transfers passes both duration checks; a variant
                        // with no directions passes since all on an empty list is true.
                        if (transfers.isEmpty()) return@all true

                        // Each single transfer must fall inside durationLimit, bounds included; a
                        // null limit skips this check.
                        val inRange = filter.transferFilter.durationLimit?.let { range ->
                            transfers.all { it.duration >= range.first && it.duration <= range.second }
                        } ?: true

                        // Sums the layovers of one direction, e.g. 1h plus 2h30m gives 3h30m,
                        // which must then lie inside totalDurationRange.
                        val totalDuration = transfers.fold(Duration.ZERO) { acc, t -> acc + t.duration }
                        val totalInLimit = filter.transferFilter.totalDurationRange?.let {
                            totalDuration >= it.first && totalDuration <= it.second
                        } ?: true

                        inRange && totalInLimit
                    }
                }
                .filter { variant ->
                    val countLimit = filter.transferFilter.countLimit
                    // null means no count limit; updateTransferCounts stores null for an empty
                    // selection.
                    if (countLimit == null) return@filter true

                    // A limit of exactly [1] needs every entry of transferCountList to be 1, so
                    // [1, 0] is dropped. Any other limit keeps the variant if one entry matches:
                    // limit [0, 2] keeps [2, 1].
                    return@filter if (countLimit.size == 1 && countLimit.contains(1)) {
                        variant.transferCountList.all { it in countLimit }
                    } else {
                        countLimit.isNotEmpty() && countLimit.any { it in variant.transferCountList }
                    }
                }
                .filter { variant ->
                    filter.segments.selectedAirports?.let { codes ->
                        variant.directions.all { direction ->
                            direction.segments.isEmpty() || direction.segments.any { it.arrivalAirportCode in codes }
                        }
                    } ?: true
                }
                .filter {
                    // Compared with the variant's carrier; a null or empty selection keeps every
                    // variant.
                    val codes = filter.airlines.selectedCodes
                    codes.isNullOrEmpty() || codes.any { code -> code == it.carrier }
                }

            // Only the count crosses back to the main thread; the filtered list itself is not
            // kept.
            withContext(Dispatchers.Main) { viewState.updateButton(filteredList.size) }
        }
    }

    /**
     * Returns the repository label as the currency code shown with prices.
     */
    fun getCurrencyCode(): String = repository.label

    /**
     * Flattens directions of all variants in variant order, duplicates included.
     */
    fun getAllDirections(): List<AviaVariantDirection> = buildList {
        variants.forEach { addAll(it.directions) }
    }

    fun updateAdditionalFields(list: List<AviaDetailedFilter.AviaAdditionalField>) {
        filter = filter.copy(aviaAdditionalField = list)
        countRemainFlights()
    }

    fun updateTransferCounts(list: List<Int>) {
        // An empty selection becomes null so that the count step in countRemainFlights is skipped
        // instead of rejecting everything.
        filter = filter.copy(transferFilter = filter.transferFilter.copy(countLimit = if (list.isEmpty()) null else list))
        countRemainFlights()
    }

    /**
     * Unsubscribes before the base teardown so no event reaches a destroyed presenter.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Variants must be loaded first, since every step below reads them.
        variants = repositoryLazy.result.aviaVariantList
        // For each distinct transfer count among all directions, keeps the cheapest direction's
        // price. Directions (0, 300), (0, 250) and (1, 200) give 0 at 250 and 1 at 200.
        // getAllDirections is rebuilt for each distinct count. toSet keeps the comparator order.
        filter = filter.copy(
            transferFilter = filter.transferFilter.copy(
                availableTransferCount = getAllDirections()
                    .map { it.transferCount }
                    .distinct()
                    .mapNotNull { transferCount ->
                        val minPriceDirection = getAllDirections()
                            .filter { it.transferCount == transferCount }
                            .minByOrNull { it.price }

                        minPriceDirection
                    }
                    .map { minPriceDirection ->
                        AviaDetailedFilter.Transfer.TransferDetail(
                            transferCount = minPriceDirection.transferCount,
                            transferMinPrice = minPriceDirection.price
                        )
                    }
                    .sortedWith(TransferComparator<Any>())
                    .toSet()
            )
        )

        // Start and End lists hold departure and arrival times of day; the Arrival-named lists
        // hold the last direction's values.
        val listStartDepartureTime: MutableList<LocalTime> = mutableListOf()
        val listEndDepartureTime: MutableList<LocalTime> = mutableListOf()
        val listStartArrivalTime: MutableList<LocalTime> = mutableListOf()
        val listEndArrivalTime: MutableList<LocalTime> = mutableListOf()

        // Outbound is the first direction and return the last; with a single direction both read
        // the same one.
        if (wayType == AviaWayType.TWO_WAY) {
            variants.forEach { variant ->
                val firstDirection = variant.directions.firstOrNull()
                val lastDirection = variant.directions.lastOrNull()

                // A variant with no directions contributes 00:01 as start and 23:59 as end.
                val firstStartDepartureTime = firstDirection?.departureDate?.toLocalTime() ?: LocalTime.of(0, 1)
                val lastStartDepartureTime = lastDirection?.departureDate?.toLocalTime() ?: LocalTime.of(0, 1)

                val firstEndDepartureTime = firstDirection?.arrivalDate?.toLocalTime() ?: LocalTime.of(23, 59)
                val lastEndDepartureTime = lastDirection?.arrivalDate?.toLocalTime() ?: LocalTime.of(23, 59)

                listStartDepartureTime.add(firstStartDepartureTime)
                listEndDepartureTime.add(firstEndDepartureTime)
                listStartArrivalTime.add(lastStartDepartureTime)
                listEndArrivalTime.add(lastEndDepartureTime)

                // Appends to the collections already held in airportFlightDetails, with an empty
                // string for a missing direction.
                airportFlightDetails.airportDepartureCode.add(firstDirection?.departureAirport ?: "")
                airportFlightDetails.airportDepartureCode.add(lastDirection?.departureAirport ?: "")
                airportFlightDetails.airportArrivalCode.add(firstDirection?.arrivalAirport ?: "")
                airportFlightDetails.airportArrivalCode.add(lastDirection?.arrivalAirport ?: "")
            }

            // Each range spans the earliest to the latest collected time. With no variants, every
            // range defaults to 00:01..23:59.
            airportFlightDetails = airportFlightDetails.copy(
                departureFirstDirectionTimeRange = Pair(listStartDepartureTime.minOrNull() ?: LocalTime.of(0, 1), listStartDepartureTime.maxOrNull() ?: LocalTime.of(23, 59)),
                departureSecondDirectionTimeRange = Pair(listStartArrivalTime.minOrNull() ?: LocalTime.of(0, 1), listStartArrivalTime.maxOrNull() ?: LocalTime.of(23, 59)),
                arrivalFirstDirectionTimeRange = Pair(listEndDepartureTime.minOrNull() ?: LocalTime.of(0, 1), listEndDepartureTime.maxOrNull() ?: LocalTime.of(23, 59)),
                arrivalSecondDirectionTimeRange = Pair(listEndArrivalTime.minOrNull() ?: LocalTime.of(0, 1), listEndArrivalTime.maxOrNull() ?: LocalTime.of(23, 59))
            )
        } else {
            // Only the first direction is read, so the second-direction ranges keep the values
            // from generateEmpty.
            variants.forEach { variant ->
                val firstDirection = variant.directions.firstOrNull()

                val firstStartDepartureTime = firstDirection?.departureDate?.toLocalTime() ?: LocalTime.of(0, 1)
                val firstEndDepartureTime = firstDirection?.arrivalDate?.toLocalTime() ?: LocalTime.of(23, 59)

                listStartDepartureTime.add(firstStartDepartureTime)
                listEndDepartureTime.add(firstEndDepartureTime)

                airportFlightDetails.airportDepartureCode.add(firstDirection?.departureAirport ?: "")
                airportFlightDetails.airportArrivalCode.add(firstDirection?.arrivalAirport ?: "")
            }

            airportFlightDetails = airportFlightDetails.copy(
                departureFirstDirectionTimeRange = Pair(listStartDepartureTime.minOrNull() ?: LocalTime.of(0, 1), listStartDepartureTime.maxOrNull() ?: LocalTime.of(23, 59)),
                arrivalFirstDirectionTimeRange = Pair(listEndDepartureTime.minOrNull() ?: LocalTime.of(0, 1), listEndDepartureTime.maxOrNull() ?: LocalTime.of(23, 59))
            )
        }

        // The initial count is the full list, shown before any recount runs.
        viewState.updateButton(variants.size)

        viewState.populateSearchQuery(filter.flightNumberQuery)
        viewState.populateAirlines(filter.airlines.available, filter.airlines.selectedIds)
        viewState.populateTransfers(filter.transferFilter, variants)
        viewState.populatePrice(filter.price)
        viewState.populateTravel(filter.travel)
        viewState.populateSortType(filter.sort.id.toLong())
        viewState.populateAdditionalFields(AviaAdditionalField.getFilteredValues(variants), filter.aviaAdditionalField)
        viewState.populateAirportTransfer(filter.segments.available.flatMap { it.segments  }, filter.segments.selectedAirportsIds)

        // Subscribing last means point and sort events only arrive once variants, filter and view
        // are prepared.
        eventBus.subscribe(SearchParam.AviaPointsParam::class, this)
        eventBus.subscribe(SearchParam.AviaSortParam::class, this)
    }
}
