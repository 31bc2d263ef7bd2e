/*
 * Fetches checkout-screen analytics for a company and, on success, stores the required ids in the
 * presenter and shows the active analytics; a failure goes to showError.
 */
package app.tripdetails

import either.Either
import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsRequest
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

internal suspend fun CyroNorCheckoutPresenter.loadAnalytics(companyId: Long) {
    val result = getCompanyAnalyticsUseCase.value(
        CompanyAnalyticsRequest(companyId, AnalyticsScreen.CHECKOUT)
    )
    when (result) {
        is Either.Left -> showError(errorReporter.awaitErrorMessage(result.error, "getCompanyAnalyticsUseCase"))
        is Either.Right -> {
            viewState.hideProgress()

            val activeAnalytics = result.value.filter { it.isActive }
            // Only analytics that are both active and required are kept here, so an inactive
            // required one is neither shown nor stored.
            analyticIds = activeAnalytics.filter { it.isRequired }.map { it.id }
            viewState.populateAnalytics(activeAnalytics)
        }
    }
}
