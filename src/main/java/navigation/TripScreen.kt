package navigation

import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment

/** The details screen of one trip. */
fun tripScreen(tripId: Long) = createFragmentScreen(TripDetailsFragment::class, "trip_id" to tripId)
