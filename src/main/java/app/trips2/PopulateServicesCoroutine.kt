/*
 * Merges a trip's per-type service lists into one list, then switches to the main dispatcher to
 * hand it to the presenter's view along with the taxi services, currency code and approval flag.
 */
package app.trips2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

class PopulateServicesCoroutine(
    private val presenter: TripDetailsPresenter,
    private val trip: Trip
) {
    suspend fun populateServices() {
        // Taxi services are passed to the view separately
        val allServices: List<CommonService> = buildList {
            addAll(trip.hotelServices)
            addAll(trip.aviaServices)
            addAll(trip.trainServices)
            addAll(trip.transferServices)
            addAll(trip.cyroNorServices)
            addAll(trip.arbitraryServices)
            addAll(trip.busServices)
            addAll(trip.alraBexServices)
        }

        // The view update runs on the main dispatcher whichever dispatcher calls this, and the
        // function suspends until it finishes.
        withContext(Dispatchers.Main) {
            presenter.viewState.showServices(allServices, trip.taxiServices, presenter.currencyCode, trip.isApprovalNeeded)
        }
    }
}
