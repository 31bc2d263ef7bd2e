/*
 * Sends every entry in analyticSelections, converted by the mapper, as the user's analytics.
 * Success shows a saved message, publishes a search parameter event and closes the screen; failure
 * shows an error.
 */
package profile.view

import app.usecase.analytics.SetUserSystemAnalyticsUseCase
import app.module.SearchParam
import either.Either
import ru.cybenia.app.R
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter

suspend fun ProfilePageEditPresenter.setUserAnalytics() {
    val mapper = SelectionToUserAnalyticMapper(this)
    val userAnalytic = analyticSelections.values.map {
        mapper(it)
    }
    // This uses the same 0 fallback as the mapper, so the params and every entry carry the same
    // id.
    val params = SetUserSystemAnalyticsUseCase.Params(userId = selectedCountryId ?: 0, userAnalytics = userAnalytic)
    when(val result = analyticsTracker(params)) {
        is Either.Left -> showError(errorHandler.getErrorMessage(result.error, "setUserSystemAnalyticsUseCase"))
        is Either.Right -> {
            messageNotifier.showRes(R.string.message_data_saved)
            eventBus.publish(SearchParam.NoArgsParam15())
            // This is reached only on success, so a failure leaves the screen open.
            viewState.finish()
        }
    }
}
