package app.trip.items

import trips.actions.TripDetailsSection

/**
 * A trip menu entry in the form the trip screen builds it with named arguments: the section's icon with its count
 * (a badge, hidden at 0). Only the taxi entry, built with all five arguments, shows the taxi view instead of the icon.
 */
fun TripMenuItem(menuItem: TripDetailsSection, isSharedMenu: Boolean, isEnabled: Boolean = true, count: Int? = null) =
    TripMenuItem(menuItem, isSharedMenu, false, isEnabled, count ?: 0)
