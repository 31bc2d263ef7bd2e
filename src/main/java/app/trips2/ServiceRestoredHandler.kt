package app.trips2

import kotlinx.coroutines.delay
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * Waits one second, then reloads the trip through the presenter.
 */
suspend fun serviceRestoredHandler(presenter: TripDetailsPresenter) {
    delay(1000)
    presenter.reloadTripInternal()
}
