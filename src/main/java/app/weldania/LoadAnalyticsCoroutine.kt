/*
 * Loads the company's analytics for the checkout screen and keeps only the active entries. It then
 * hides progress, sets the presenter's selected IDs to the active entries marked required, and
 * shows the active list. A failure is shown as a booking error, and progress is left as it is.
 */
package app.weldania

import either.Either
import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsUseCase
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter

suspend fun loadAnalytics(presenter: TorraVanCheckoutPresenter, companyId: Long) {
    val result = presenter.getCompanyAnalyticsUseCase(CompanyAnalyticsUseCase.CompanyAnalyticsRequest(companyId, AnalyticsScreen.CHECKOUT))
    if (result is Either.Left) {
        val errorMessage = presenter.getErrorMessageUseCase.await(result.error, "getCompanyAnalyticsUseCase")
        presenter.showBookingError(errorMessage)
        return
    }
    // Reached only when the result is not Left, since that case returns above.
    val analytics = (result as Either.Right).value.filter { it.isActive }

    presenter.viewState.hideProgress()
    presenter.selectedIds = analytics.filter { it.isRequired }.map { it.id }
    presenter.viewState.showAnalytics(analytics)
}
