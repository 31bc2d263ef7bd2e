/*
 * Fetches the company's analytics fields for the checkout screen and passes the active ones to the
 * view. The ids of fields that are both active and required are kept in companyIds. A failure is
 * shown as a booking error and leaves companyIds as it was.
 */
package avia.checkout.jobs

import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsUseCase
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import either.Either

internal suspend fun AviaVariantCheckoutPresenter.loadAnalytics(
    companyId: Long
) {
    val response = getCompanyAnalyticsUseCase(
        CompanyAnalyticsUseCase.CompanyAnalyticsRequest(
            companyId = companyId,
            screen = AnalyticsScreen.CHECKOUT
        )
    )
    // Failures are turned into a message before they are shown
    val result = when (response) {
        is Either.Left -> Either.Left(
            getErrorHandler().awaitErrorMessage(
                response.error, "getCompanyAnalyticsUseCase"
            )
        )
        is Either.Right -> response
    }
    when (result) {
        is Either.Left -> {
            showBookingError(errorMessage = result.error as String)
        }
        is Either.Right -> {
            // Example: fields A (active, required), B (active, optional) and C (inactive,
            // required) give companyIds [A], and A and B are displayed.
            companyIds = result.value.filter { it.isActive }
                .filter { it.isRequired }
                .map { it.id }
            (viewState as AviaCheckoutView).populateAnalytics(result.value.filter { it.isActive })
        }
    }
}
