/*
 * Loads the company's analytics for the checkout screen, shows only the active ones and records
 * which of them are required. A failure becomes a booking error.
 */
package bus

import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsUseCase
import either.Either
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter

internal suspend fun BusVariantCheckoutPresenter.loadAnalytics(companyId: Long) {
    // An error is turned into a message for the user
    val ret = when (val result = documentService.value(CompanyAnalyticsUseCase.CompanyAnalyticsRequest(
            companyId = companyId,
            screen = AnalyticsScreen.CHECKOUT
    ))) {
        is Either.Left -> Either.Left(errorHandler.value.awaitErrorMessage(result.value, "getCompanyAnalyticsUseCase"))
        is Either.Right -> result
    }
    when (ret) {
        is Either.Left -> showBookingError(ret.value)
        is Either.Right -> {
            val analytics = ret.value
            viewState.hideProgress()
            // Inactive entries are dropped first, so selectedPassengerIds holds ids only of
            // entries that are both active and required. For example, with entries A (active,
            // required), B (active, optional) and C (inactive, required), A and B are shown and
            // only A's id is stored.
            val active = analytics.filter(CompanyAnalytic::isActive)
            selectedPassengerIds = active.filter(CompanyAnalytic::isRequired).map(CompanyAnalytic::id)
            viewState.populateAnalytics(active)
        }
    }
}
