/*
 * Filters the loaded airlines by the typed query. The query is debounced and deduplicated, then it
 * is matched by case-insensitive substring, and the view is repopulated. mapLatest and
 * collectLatest drop stale work once a newer query arrives.
 */
package app.presentation.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import ru.cybenia.app.presentation.selector.AirlineSelectorPresenter

private suspend fun AirlineSelectorPresenter.observeSearchQuery() {
    queryFlow
        .debounce(500L)
        .distinctUntilChanged()
        .onEach { query ->
            if (airlines.isNotEmpty()) {
                // Progress is shown only when there is a list to filter; the same check guards
                // hiding it.
                viewState.showProgress()
            }
        }
        .mapLatest { query ->
            if (query != null) {
                // Both sides are lowercased, so the query "air" matches a name "Blue AIR".
                airlines.filter { it.name.lowercase().contains(query.lowercase()) }
            } else {
                // A null query restores the full list.
                airlines
            }
        }
        .collectLatest { filtered ->
            viewState.populateAirlines(filtered)
            // Hides the progress shown above for this query.
            if (airlines.isNotEmpty()) viewState.hideProgress()
        }
}

/** Started by the presenter on first attach: filters the loaded airlines by the typed query. */
class ObserveAirlineSearchCoroutine(private val presenter: AirlineSelectorPresenter, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.observeSearchQuery()
}
