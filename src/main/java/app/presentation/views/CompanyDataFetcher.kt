/*
 * Loads the company list for the current search text and publishes it. Progress is shown first,
 * then the repository is queried. A failure goes to the presenter's error handler with the
 * notifier's alert as its sink, and a success is cached on the presenter and sent to the view.
 * CompanyObserver filters that cached list locally.
 */
package app.presentation.views

import app.flow.nullIfBlank
import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.params.CompanyListParams
import ru.cybenia.app.presentation.selector.CompanySelectorPresenter

class CompanyDataFetcher(
    private val presenter: CompanySelectorPresenter, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the instance be launched directly as a coroutine block; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        presenter.viewState.showProgress()
        val searchQuery = presenter.queryFlow.value.nullIfBlank()
        val params = CompanyListParams(searchQuery, false)
        val result = presenter.companyRepository.invoke(params)
        when (result) {
            is Either.Left -> {
                presenter.errorHandler.handleError(
                    result.left,
                    "getCompanyListUseCase",
                    presenter.notifier::sendAlert
                )
                presenter.viewState.hideProgress()
            }
            is Either.Right -> {
                val companies = result.right
                // Stored before display so that later query filtering works on this same list.
                presenter.companies = companies
                presenter.viewState.populateCompanies(companies)
            }
        }
    }
}
