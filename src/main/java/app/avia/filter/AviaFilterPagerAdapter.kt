/*
 * Builds the two pages of a ViewPager2 airport filter, one for departure points and one for
 * arrival points. Each page is an AviaVariantFilterPagePointsFragment that receives three things:
 * the point filters narrowed to the chosen airport codes, the direction, and a copy of the two-way
 * flight details. That copy holds only the price entries for its direction. Building a page also
 * changes the shared point objects inside detailedFilter.
 */
package app.avia.filter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaVariantFilterPagePointsFragment

class AviaFilterPagerAdapter(
    fragment: Fragment,
    val detailedFilter: AviaDetailedFilter,
    val airportCodes: Set<String>,
    val airportDetails: List<AviaDetailedFilter.Points.AirportTripDetails>,
    val airportFlightTwoWayDetails: AviaDetailedFilter.AirportFlightDetails
) : FragmentStateAdapter(fragment) {

    /**
     * The index of each tab is its page position, and getItemCount uses the number of entries, so
     * indices must run from 0 without gaps.
     */
    enum class FilterTab(val index: Int, val titleRes: Int) {
        DEPARTURE(0, R.string.avia_filter_page_departure),
        ARRIVAL(1, R.string.avia_filter_page_arrival);

        companion object {
            /**
             * first throws NoSuchElementException when no tab has this index.
             */
            fun findByIndex(index: Int): FilterTab = values().first { it.index == index }
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (FilterTab.findByIndex(position)) {
            FilterTab.DEPARTURE -> {
                // Example: details with directions DEPARTURE, ARRIVAL and DEPARTURE give two
                // triples, each keyed by its departure airport code.
                val airportItems = airportDetails.filter { it.routeDirection == RoutePointDirection.DEPARTURE }
                    .map { Triple(it.departureAirportCode, it.routeDirection, it.price) }
                // copy keeps every other field and replaces only price with the list for this
                // direction.
                val newAirportFlightDetails = airportFlightTwoWayDetails.copy(
                    price = airportItems
                )
                AviaVariantFilterPagePointsFragment.factory.create(
                    points = applyAirportFilter(detailedFilter.departurePointFilters),
                    point = RoutePointDirection.DEPARTURE,
                    airportTripDetails = newAirportFlightDetails
                )
            }
            FilterTab.ARRIVAL -> {
                // Arrival entries are keyed by arrivalAirportCode, while departure entries are
                // keyed by departureAirportCode.
                val airportItems = airportDetails.filter { it.routeDirection == RoutePointDirection.ARRIVAL }
                    .map { Triple(it.arrivalAirportCode, it.routeDirection, it.price) }
                val newAirportFlightDetails = airportFlightTwoWayDetails.copy(
                    price = airportItems
                )
                AviaVariantFilterPagePointsFragment.factory.create(
                    points = applyAirportFilter(detailedFilter.arrivalPointFilters),
                    point = RoutePointDirection.ARRIVAL,
                    airportTripDetails = newAirportFlightDetails
                )
            }
        }
    }

    // Narrows the first (and, if present, second) point to the selected airport codes;
    // the point objects themselves are updated in place.
    fun applyAirportFilter(originalPoints: List<AviaDetailedFilter.Points>): List<AviaDetailedFilter.Points> {
        // The returned list is new, but its elements are the same objects as in originalPoints, so
        // the assignments below change the caller's points too.
        val newPoints = mutableListOf<AviaDetailedFilter.Points>()

        newPoints.addAll(originalPoints)

        // An empty input skips all changes and returns an empty list.
        if (originalPoints.isNotEmpty()) {
            // Matching checks every entry in airportDetails by its departure code, whatever its
            // routeDirection.
            val airportDetails0 =
                airportDetails.filter { airportCodes.contains(it.departureAirportCode) }
            val arrivalPoint = originalPoints[0]
            newPoints[0].availableAirports = arrivalPoint.availableAirports.filter {
                airportCodes.contains(it.code)
            }
            newPoints[0].airportTripDetails = airportDetails0
            // Takes the departure date of the first matching entry, or null when no entry matches.
            newPoints[0].date = airportDetails0.firstOrNull()?.departureDate

            // Only the first two points are changed; any later points are returned as they are.
            if (originalPoints.size > 1) {
                val arrivalAirportDetails =
                    airportDetails.filter { airportCodes.contains(it.arrivalAirportCode) }
                val arrivalPoint = originalPoints[1]
                newPoints[1].availableAirports = arrivalPoint.availableAirports.filter {
                    airportCodes.contains(it.code)
                }
                newPoints[1].airportTripDetails = arrivalAirportDetails
                // Uses the arrival date of the last matching entry, where the first point uses the
                // first entry.
                newPoints[1].date = arrivalAirportDetails.lastOrNull()?.arrivalDate
            }
        }

        return newPoints
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // Always 2, one page per FilterTab.
        return FilterTab.values().size
    }
}
