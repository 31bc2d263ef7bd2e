package app.norvoto

import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsUseCase
import either.Either
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

/**
 * Purpose: load company analytics from getCompanyAnalyticsUseCase(companyId, CHECKOUT); keep the ids of the
 * active required ones and populate the analytics UI with the active ones via populateAnalytics.
 */
public suspend fun loadAnalytics(presenter: AlraBexCheckoutPresenter, companyId: Long) {
    // The request is fixed to the CHECKOUT screen. On failure only the error is shown, and
    // requiredFields and the analytics view stay as they were.
    when (val result = presenter.countryRepository.value(CompanyAnalyticsUseCase.CompanyAnalyticsRequest(companyId = companyId, screen = AnalyticsScreen.CHECKOUT))) {
        is Either.Left -> presenter.showError(presenter.settlementStore.awaitErrorMessage(result.error, "getCompanyAnalyticsUseCase"))
        is Either.Right -> {
            val list = result.value
            presenter.viewState.hideProgress()
            val active = list.filter { it.isActive }
            // Required items are taken from the active ones only, so an inactive required item
            // never gets into requiredFields.
            val required = active.filter { it.isRequired }
            // Replaces the earlier ids as a whole. An empty result leaves an empty list.
            presenter.requiredFields = required.map { it.id }
            // The view gets every active item, required or not.
            presenter.viewState.populateAnalytics(active)
        }
    }
}
