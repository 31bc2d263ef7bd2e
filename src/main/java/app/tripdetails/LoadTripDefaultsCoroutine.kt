/*
 * Loads trip defaults and then the user profile, and turns a failure from either step into a
 * message string that is shown as an error. After the defaults load, the trip owner is stored and
 * the company view filled in. After the profile loads, it sets the favorite and daily-allowance
 * flags and is applied to the screen.
 */
package app.tripdetails

import either.Either
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.presentation.variant.cyronor.checkout.CyroNorCheckoutPresenter

suspend fun CyroNorCheckoutPresenter.loadTripDefaults() {
    val tripDefaults = tripDefaultsUseCase.execute()
    if (tripDefaults is Either.Right) {
        currentTripOwner = tripDefaults.value
        // A null companyId is passed to the view as 0L.
        viewState.populateCompany(filter().companyId ?: 0L, filter().companyName.toString(), currentTripOwner)
    }
    // The profile is only requested when the trip defaults were loaded
    val userProfile: Either<Throwable, UserProfile> = when (tripDefaults) {
        is Either.Left -> tripDefaults
        is Either.Right -> getUserProfileUseCase.execute(null)
    }
    val profileResult: Either<String, UserProfile> = when (userProfile) {
        is Either.Left -> Either.Left(
            errorHandler.awaitErrorMessage(userProfile.error, "getUserProfileUseCase")
        )
        is Either.Right -> userProfile
    }
    if (profileResult is Either.Right) {
        val profileData = profileResult.value
        viewState.hideProgress()
        isUserFavorite = profileData.isUser
        // A profile without a company counts as daily allowance inactive.
        isDailyAllowanceActive = profileData.company?.dailyAllowanceActive == true
        applyUserProfile(profileData)
        // The allowance view is shown only when this is a business trip and the company has the
        // allowance enabled.
        viewState.showDailyAllowance(isBusinessTrip() && isDailyAllowanceActive)
    }
    if (profileResult is Either.Left) {
        showError(profileResult.error)
    }
}
