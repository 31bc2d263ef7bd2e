/*
 * Adapts the avia variant list presenter's calls to the paging, request and filter types, and
 * holds the list's filter checks, ordering and starting filter. The two matches functions each
 * test one variant and keep no state. order() turns the detailed filter's sort type into a
 * comparator. presetFilter builds the starting detailed filter from the found variants and the
 * presenter's current ticket filter.
 */
package ru.cybenia.app.presentation.variant.avia.list

import app.avia.filter2.AviaVariantListView
import kotlinx.coroutines.CoroutineScope
import rh.PageLoader
import ru.cybenia.app.domain.model.params.AviaSegmentParams
import ru.cybenia.app.domain.model.params.AviaVariantsParams
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter.AviaAdditionalField
import ru.cybenia.app.domain.model.variant.avia.AviaTransferFilter
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaWayType
import java.time.Duration
import java.time.LocalTime
import kotlin.reflect.KFunction

// The list presenter's forms of the paging, request and filter types.

fun <T> ListPageLoader(
    scope: CoroutineScope,
    loader: KFunction<List<T>>,
    pageCallback: PageLoader.PageCallback<T>
) = rh.ListPageLoader(scope, loader, pageCallback)

fun PageLoader<*>.refresh() = reload()

/**
 * Takes the condition ids as nullable and drops the nulls before building the request, so [1,
 * null, 3] is sent as [1, 3]; every other argument passes through in the same order.
 */
fun AviaVariantsParams(
    tripId: Long, companyId: Long, countTickets: Int, countAdults: Int, countChildren: Int, countInfants: Int,
    serviceClass: GarvaLinClass, aviaWayType: AviaWayType, segments: List<AviaSegmentParams>,
    alleVoConditions: List<Long?>, passengerIds: List<Long>
) = AviaVariantsParams(
    tripId, companyId, countTickets, countAdults, countChildren, countInfants, serviceClass, aviaWayType, segments,
    alleVoConditions.filterNotNull(), passengerIds
)

/**
 * Maps the presenter's argument names onto the filter's own: prices becomes price, transfer
 * becomes transferFilter, airportTransfer becomes segments, extraFilters becomes
 * aviaAdditionalField and sortType becomes sort.
 */
fun AviaDetailedFilter(
    departurePoints: List<AviaDetailedFilter.Points>, arrivalPoints: List<AviaDetailedFilter.Points>,
    airlines: AviaDetailedFilter.Airlines, prices: AviaDetailedFilter.Prices, transfer: AviaDetailedFilter.Transfer,
    travel: AviaDetailedFilter.Travel, airportTransfer: AviaDetailedFilter.AirportTransfer,
    extraFilters: List<AviaAdditionalField>, sortType: AviaDetailedFilter.SortType
) = AviaDetailedFilter(
    departurePointFilters = departurePoints, arrivalPointFilters = arrivalPoints, airlines = airlines, price = prices,
    transferFilter = transfer, travel = travel, segments = airportTransfer, aviaAdditionalField = extraFilters,
    sort = sortType
)

/** The radio filter (all / direct) is offered only when both direct and connecting flights are found. */
fun AviaVariantListView.showRadioFilter(allDirect: Boolean, allWithTransfer: Boolean) =
    showRadioFilter(!allDirect && !allWithTransfer)

/**
 * ALL lets every variant through. Any other value keeps only variants whose every direction is a
 * single segment, so a round trip with one two-segment direction fails.
 */
fun AviaTransferFilter.matches(variant: AviaVariant) =
    this == AviaTransferFilter.ALL || variant.directions.all { it.segments.size == 1 }

/** Whether the variant passes every part of the detailed filter. */
fun AviaDetailedFilter.matches(variant: AviaVariant): Boolean {
    // Each check below returns false as soon as its part fails. A part that is null, or a time or
    // price range that is unset, lets the variant through.
    val directions = variant.directions
    val transfers = directions.flatMap { it.transfers }
    // The directions must share exactly one airline name: two airlines give a set of size 2, and
    // an empty direction list gives 0, so both fail.
    if (AviaAdditionalField.ONLY_ONE_AIR_COMPANY in aviaAdditionalField && directions.map { it.airlineName }.toSet().size != 1) return false
    if (AviaAdditionalField.NO_AIRPORT_SWITCH in aviaAdditionalField && transfers.any { it.arrivalAirportCode != it.departureAirportCode }) return false
    // toHours truncates, so a layover of 2 h 59 min passes and one of exactly 3 h fails.
    if (AviaAdditionalField.NO_LONG_LAYOVER in aviaAdditionalField && transfers.any { it.duration.toHours() >= 3 }) return false
    // The query matches case-insensitively anywhere in any segment's flight number, so a variant
    // with no segments fails a non-null query.
    flightNumberQuery?.let { q -> if (directions.flatMap { it.segments }.none { it.flightNumber.contains(q, true) }) return false }
    // A point passes when no airport is selected (null or empty) or its code is among the selected
    // ones, and when no time range is set or the time lies in the inclusive range.
    fun point(codes: Set<String>?, code: String?, time: LocalTime, range: Pair<LocalTime, LocalTime>?) =
        (codes.isNullOrEmpty() || code in codes) && (range == null || time in range.first..range.second)
    // zip pairs directions and point filters by index and stops at the shorter list, so a
    // direction without a filter is not checked. A direction with no segments gives a null code,
    // which passes only when no airport is selected.
    if (!directions.zip(departurePointFilters).all { (d, p) ->
            point(p.selectedAirportCodes, d.segments.firstOrNull()?.departureAirportCode, d.departureDate.toLocalTime(), p.selectedTime)
        }) return false
    if (!directions.zip(arrivalPointFilters).all { (d, p) ->
            point(p.selectedAirportCodes, d.segments.lastOrNull()?.arrivalAirportCode, d.arrivalDate.toLocalTime(), p.selectedTime)
        }) return false
    // An empty airline selection counts as no selection.
    airlines.selectedCodes?.takeIf { it.isNotEmpty() }?.let { if (variant.carrier !in it) return false }
    val durations = transferFilter.durationLimit
    val total = transferFilter.totalDurationRange
    // A direction without transfers passes. Otherwise each transfer must lie in the per-transfer
    // range and their sum must lie in the total range, both inclusive. For example, transfers of 1
    // h and 2 h against a total range of 0 to 2 h fail on their 3 h sum.
    if (!directions.all { d ->
            d.transfers.isEmpty() || ((durations == null || d.transfers.all { it.duration in durations.first..durations.second }) &&
                (total == null || d.transfers.fold(Duration.ZERO) { acc, t -> acc + t.duration } in total.first..total.second))
        }) return false
    // A limit of exactly {1} needs every entry in the variant's transfer count list to be 1. Any
    // other limit needs just one shared count, so {0, 2} against [1, 2] passes, and an empty limit
    // fails every variant.
    transferFilter.countLimit?.let { counts ->
        val ok = if (counts.size == 1 && 1 in counts) variant.transferCountList.all { it in counts }
        else counts.any { it in variant.transferCountList }
        if (!ok) return false
    }
    // Each direction that has segments needs a segment arriving at a selected airport, so an empty
    // selection fails every such direction.
    segments.selectedAirports?.let { codes ->
        if (!directions.all { d -> d.segments.isEmpty() || d.segments.any { it.arrivalAirportCode in codes } }) return false
    }
    travel.selectedRange?.let { r -> if (!directions.all { it.elapsedTime in r.first..r.second }) return false }
    // The price check applies only when both bounds are set, and it compares cost, whereas the
    // PRICE sort below orders by totalCost.
    val (min, max) = price.selectedPrice
    return min == null || max == null || variant.cost in min..max
}


/** The order the detailed filter's sort type asks for; without a filter, its default: by price (as filterVariants sorts). */
fun AviaDetailedFilter?.order(): Comparator<AviaVariant> = when (this?.sort ?: AviaDetailedFilter.SortType.PRICE) {
    // Every branch sorts ascending on one variant property, so the lowest value comes first.
    AviaDetailedFilter.SortType.PRICE -> compareBy { it.totalCost }
    AviaDetailedFilter.SortType.DEPARTURE_TIME -> compareBy { it.departureTime }
    AviaDetailedFilter.SortType.ARRIVAL_TIME -> compareBy { it.arrivalTime }
    AviaDetailedFilter.SortType.TRANSFER_TIME -> compareBy { it.totalTransferTime }
    AviaDetailedFilter.SortType.TRAVEL_TIME -> compareBy { it.totalTravelTime }
}

/** The detailed filter the list offers first: every point, airline, price and travel time the found variants span. */
suspend fun AviaVariantListPresenter.presetFilter(variants: List<AviaVariant>): AviaDetailedFilter {
    // Departure and arrival choices pair each of the current ticket filter's airport points with
    // its airport's code; the !! throws when a point has no airport.
    val points = currentTicketFilter().airportPoints
    val directions = variants.flatMap { it.directions }
    // The time choice starts as the whole day. The travel range runs from the shortest to the
    // longest elapsed time over all directions, and with no variants both ends are null.
    return generateDetailedFilters(
        points.map { it to it.departureAirport!!.code }, points.map { it to it.arrivalAirport!!.code },
        variants.map { it.carrier }.distinct(), LocalTime.MIN to LocalTime.MAX,
        AviaDetailedFilter.Travel(totalTime = directions.maxOfOrNull { it.elapsedTime }, minTime = directions.minOfOrNull { it.elapsedTime }),
        directions
    )
}
