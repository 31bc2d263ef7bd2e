package ui.travel

import either.Either
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter

suspend fun loadAvailableCompaniesCount(presenter: AdditionalServicesPresenter) {
    when (val result = presenter.getCompaniesCountUseCase.value.invoke()) {
        is Either.Left -> {
            // Do not show a message to user
        }
        is Either.Right -> {
            val numCompanies = result.value
            val companyId = presenter.selectedCompanyId
            // The selector is shown only for a new trip (the "+" preselects the user's own company)
            // when several exist: a coordinator of 3 companies picks one; a trip keeps its company.
            presenter.showCompanySelector =
                    presenter.isNewTrip() && numCompanies > 1

            presenter.viewState.toggleCompanySelector(presenter.showCompanySelector!!)
        }
    }
}
