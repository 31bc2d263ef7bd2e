/*
 * Fetches the company's analytics for the profile edit screen, fills in the values already stored
 * on the given profile and passes the merged list to the view. If the request fails, an error
 * message is shown instead. On success it also resets selectedCountryIds to the ids of analytics
 * that are both active and required, and it records each stored profile value in
 * analyticSelections, keyed by analytic id.
 */
package profile.view

import app.usecase.analytics.AnalyticsScreen
import app.usecase.analytics.CompanyAnalyticsUseCase
import either.Either
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter

suspend fun ProfilePageEditPresenter.loadCompanyAnalytics(profile: UserProfile) {
    val result = getCompanyAnalyticsUseCase(
        CompanyAnalyticsUseCase.CompanyAnalyticsRequest(
            userId = userId,
            screen = AnalyticsScreen.PROFILE_EDIT
        )
    )
    when(result) {
        is Either.Left -> showError(errorHandler.getErrorMessage(result.error, "getCompanyAnalyticsUseCase"))
        is Either.Right -> {
            // Fill in the values the user already chose for each company analytic
            val analytics = result.value.map {
                // Each analytic is looked up by id in a linear search, and if the profile lists an
                // id twice, the first match is used.
                val analytic = profile.analyticList.find { item ->
                    item.analyticId == it.id
                }
                if(analytic != null) {
                    it.copy(value = analytic.analyticValue)
                } else {
                    it
                }
            }
            selectedCountryIds = ArrayList(analytics.filter { it.isActive }.filter { it.isRequired }.map {it.id})
            profile.analyticList.forEach{
                // Entries with a repeated id overwrite earlier ones, and entries already present
                // for other ids are kept.
                analyticSelections[it.analyticId] = CompanyAnalyticSelection(
                    analyticId = it.analyticId,
                    analyticValue = it.analyticValue
                )
            }
            viewState.populateAnalytics(analytics)
        }
    }
}
