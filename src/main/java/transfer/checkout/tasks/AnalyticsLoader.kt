/*
 * Requests the company's analytics fields for the checkout screen and passes the active ones to
 * the view. On failure it shows the logged error message instead.
 */
package transfer.checkout.tasks

import either.Either
import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsUseCase
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

internal suspend fun TransferVariantCheckoutPresenter.AnalyticsLoader(companyId: Long) {
        val req = CompanyAnalyticsUseCase.CompanyAnalyticsRequest(companyId, AnalyticsScreen.CHECKOUT)
        when (val result = getCompanyAnalyticsUseCase(req)) {
            is Either.Left -> showError(loggerService.awaitErrorMessage(result.error, "getCompanyAnalyticsUseCase"))
            is Either.Right -> {
                // Inactive entries are dropped first, so both the view and the required subset
                // come only from active ones.
                val activeTripAnalytics = result.value.filter { it.isActive }
                val requiredAnalytics = activeTripAnalytics.filter { it.isRequired }
                // For example, from A (active, required), B (active, optional) and C (inactive,
                // required), tripIds becomes [A.id] while the view gets A and B.
                tripIds = requiredAnalytics.map { it.id }
                viewState.populateAnalytics(activeTripAnalytics)
            }
        }
    }
