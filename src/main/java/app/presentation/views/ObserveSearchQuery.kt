/*
 * Filters the country list as the search query changes. The presenter's loadJob flow waits 500 ms
 * after the last value and drops repeated values. Each query is then paired with the presenter's
 * current countries, and the matching names are shown before progress is hidden.
 */
package app.presentation.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import ru.cybenia.app.presentation.selector.CountrySelectorPresenter

class ObserveSearchQuery(private val presenter: CountrySelectorPresenter, completion: Any? = null) : suspend (CoroutineScope) -> Unit {
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) =
        presenter.loadJob
            .debounce(500)
            .distinctUntilChanged()
            .mapLatest { query -> query to presenter.countries }
            .collectLatest { (query, countries) ->
                // A missing query matches every country
                presenter.viewState.populateCountries(countries
                    .filter { it.name.contains(query ?: "", ignoreCase = true) })
                presenter.viewState.hideProgress()
            }
}
