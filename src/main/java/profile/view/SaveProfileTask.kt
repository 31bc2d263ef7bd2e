/*
 * Saves the profile through configService. On success it stores the returned id in
 * selectedCountryId and launches the analytics save; on failure it shows an error.
 */
package profile.view

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter

suspend fun ProfilePageEditPresenter.saveProfile(profile: UserProfile) {
    when(val result = configService(profile)) {
            is Either.Left -> showError(errorHandler.getErrorMessage(result.error, "updateCurrentProfileUseCase"))
            is Either.Right -> {
                // This is set before the launch because setUserAnalytics and the mapper read this
                // id.
                selectedCountryId = result.value.id
                presenterScope.launch {
                    setUserAnalytics()
                }
            }
        }
}
