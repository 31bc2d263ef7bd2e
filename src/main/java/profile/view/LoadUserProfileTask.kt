/*
 * Fetches the profile for selectedCountryId, or for userId when that is null, shows it and starts
 * the analytics load. It then loads the profile's country only to decide between hiding progress
 * and showing an error.
 */
package profile.view

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter

suspend fun ProfilePageEditPresenter.loadUserProfile() {
    val profileResult = getUserProfileUseCase(
        selectedCountryId ?: userId
    )
    if (profileResult is Either.Right) {
        showProfile(profileResult.value)
        // This runs concurrently with the country request below.
        presenterScope.launch { loadCompanyAnalytics(profileResult.value) }
    }
    // A failed profile load skips the country request and is reported below
    val result = when(profileResult) {
        is Either.Left -> profileResult
        is Either.Right -> loadCountry(profileResult.value.countryId)
    }
    // Failures from either request are reported with the getUserProfileUseCase label.
    when(result) {
            is Either.Left -> showError(errorHandler.getErrorMessage(result.error, "getUserProfileUseCase"))
            is Either.Right -> {
                viewState.hideProgress()
            }
        }
}
