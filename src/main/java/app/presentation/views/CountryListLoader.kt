/*
 * Fetches the country list through the presenter's router service. A failure is reported through
 * the navigation service, with the resource service's alert as its sink. A success is shown and
 * then cached on the presenter. Both branches hide the progress indicator.
 */
package app.presentation.views

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.presentation.selector.CountrySelectorPresenter

class CountryListLoader(
    private val presenter: CountrySelectorPresenter, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Only the outer Either class is checked at runtime by this cast; the throwable and list
        // element types are not.
        when (val result = presenter.routerService.invoke() as Either<Throwable, List<Country>>) {
            is Either.Left -> {
                presenter.navigationService.handleError(
                    result.left,
                    "getCountryListUseCase",
                    presenter.resourceService::sendAlert
                )
                presenter.viewState.hideProgress()
            }
            is Either.Right -> {
                val countries = result.right
                presenter.viewState.populateCountries(countries)
                presenter.viewState.hideProgress()
                // The cache is set only after the view has the list.
                presenter.countries = countries
            }
        }
    }
}
