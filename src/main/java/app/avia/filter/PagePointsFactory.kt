/*
 * Gives the avia filter one place to create a direction's points page fragment, also reachable
 * through an extension on that fragment's companion.
 */
package app.avia.filter

import ru.cybenia.app.domain.model.RoutePointDirection
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaVariantFilterPagePointsFragment

/** Builds one direction's page of the avia filter pager. */
object PagePointsFactory {
    fun create(
        points: List<AviaDetailedFilter.Points>,
        point: RoutePointDirection,
        airportTripDetails: AviaDetailedFilter.AirportFlightDetails
    ) = AviaVariantFilterPagePointsFragment.newInstance(points, point, airportTripDetails)
}

/**
 * Each read returns the same singleton object, not a new factory.
 */
val AviaVariantFilterPagePointsFragment.Companion.factory get() = PagePointsFactory
