/*
 * Keeps the shown company list in step with the search text by filtering the presenter's cached
 * companies in memory, with no new request. The query is debounced, matched case-insensitively
 * against each name, and each filtered list replaces the view's contents.
 */
package app.presentation.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.presentation.selector.CompanySelectorPresenter
import java.util.Locale

class CompanyObserver(
    private val presenter: CompanySelectorPresenter, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        // flowOn moves only the operators above it (the query source and the debounce) to the use
        // case's dispatcher; filtering and collecting stay in the caller's context.
        presenter.queryFlow
            .debounce(500L)
            .flowOn(presenter.companySearchUseCase.defaultDispatcher())
            .mapLatest { query ->
                val result = ArrayList<Company>()
                for (company in presenter.companies) {
                    // Locale.ROOT keeps lowercasing independent of device language; e.g. query
                    // "AB" matches "Cabin", and an empty query matches every company.
                    if (company.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                        result.add(company)
                    }
                }
                result
            }.collectLatest(presenter.viewState::populateCompanies)
    }
}
