/*
 * Watches the presenter's statusFlow and launches redactTrip for each settled, non-null value.
 */
package app.trips2

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun searchQueryObserver(presenter: TripDetailsPresenter) {
    presenter.statusFlow
        .debounce(500)
        .distinctUntilChanged()
        .collect { query -> if (query != null) presenter.presenterScope.launch { presenter.redactTrip(query) } }
}
