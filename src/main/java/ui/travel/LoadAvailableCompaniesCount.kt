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
            // The selector is shown only when no company is preselected (id 0) and several exist.
            // For example, id 0 with 3 companies shows it.
            presenter.showCompanySelector =
                    companyId == 0L && numCompanies > 1

            presenter.viewState.toggleCompanySelector(presenter.showCompanySelector!!)
        }
    }
}
