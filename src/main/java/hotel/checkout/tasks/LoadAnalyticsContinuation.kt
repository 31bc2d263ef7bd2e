/*
 * Fetches the checkout analytics for a trip and, on failure, shows the error handler's message. On
 * success it hides progress and shows only the active analytics. It also stores the ids of the
 * active, required ones in passengerIds.
 */
package hotel.checkout.tasks

import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsUseCase.CompanyAnalyticsRequest
import either.Either
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter

internal suspend fun HotelVariantCheckoutPresenter.loadAnalytics(tripId: Long) {
    when(val result = companyAnalyticsUseCase(CompanyAnalyticsRequest(tripId, AnalyticsScreen.CHECKOUT))) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(result.error, "getCompanyAnalyticsUseCase")
            showError(message)
        }
        is Either.Right -> {
            viewState.hideProgress()
            val analytics = result.value
            val activeAnalytics = analytics.filter { it.isActive }

            // Remember the ids of the active analytics that must be filled in
            activeAnalytics
                .filter { it.isRequired }
                .map{it.id}
                .also {
                    // Replaces any earlier list. The list is empty when no active analytic is
                    // required.
                    passengerIds = it
                }

            // The filter keeps the order in which the use case returned the analytics.
            viewState.populateAnalytics(activeAnalytics)
        }
    }
}
