/*
 * Loads the country for a profile, attaches it to a copy of the profile and shows that copy, then
 * starts the analytics load and hides progress. If the country request fails, an error is shown
 * and progress stays visible.
 */
package profile.view

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter

suspend fun ProfilePageEditPresenter.loadCurrentProfile(profile: UserProfile) {
    when(val result = loadCountry(profile.countryId)) {
        is Either.Left -> showError(errorHandler.getErrorMessage(result.error, "getCountryInfoUseCase"))
        is Either.Right -> {
            val newProfile = profile.copy(
                country = result.value
            )
            this.showProfile(newProfile)
            // This is launched separately, so hideProgress runs without waiting for the analytics.
            presenterScope.launch { loadCompanyAnalytics(newProfile) }
            viewState.hideProgress()
        }
    }
}
