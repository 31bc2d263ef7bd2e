package app.trip.items

import trips.actions.TripDetailsSection

/**
 * A trip menu entry in the form the trip screen builds it: a count, when given, is shown in place
 * of the icon.
 */
fun TripMenuItem(menuItem: TripDetailsSection, isSharedMenu: Boolean, isEnabled: Boolean = true, count: Int? = null) =
    TripMenuItem(menuItem, isSharedMenu, count != null, isEnabled, count ?: 0)
