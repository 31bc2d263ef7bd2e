package ui.travel

import either.Either
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter

/** Loads the service types the company has switched on and offers only those. */
suspend fun FetchCompanyServices(presenter: AdditionalServicesPresenter, companyId: Long) {
    when (val result = presenter.getServiceUseCase.value.invoke(companyId)) {
        is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(result.error, "getServiceUseCase"))
        is Either.Right -> presenter.viewState.filterServiceList(result.value)
    }
}
