package app.presentation.views

import either.Either
import ru.cybenia.app.presentation.selector.CountrySelectorPresenter

class CountryListLoader(
    private val presenter: CountrySelectorPresenter
) {
    suspend fun load() {
        // Progress is hidden on both outcomes. Only a success replaces the shown and stored
        // country list.
        when (val result = presenter.routerService.invoke()) {
            is Either.Left -> {
                presenter.navigationService.handleError(
                    result.left,
                    "getCountryListUseCase",
                    SendAlertCallback(presenter.resourceService)
                )
                presenter.viewState.hideProgress()
            }
            is Either.Right -> {
                val countries = result.right
                presenter.viewState.showCountries(countries)
                presenter.viewState.hideProgress()
                presenter.countries = countries
            }
        }
    }
}
