/*
 * Loads the starting values for the trip form. The price from priceService is stored in
 * maxMileCost and shown with the company, and then the user profile is fetched from filterService
 * using that price. The profile call runs only after the price call succeeds. A price failure
 * takes the same error path as a profile failure.
 */
package avia.checkout.jobs

import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import either.Either
import ru.cybenia.app.domain.model.UserProfile

internal suspend fun AviaVariantCheckoutPresenter.loadTripDefaults() {
    val result = priceService()
    if (result is Either.Right) {
        maxMileCost = result.value
        // Skipped if company id or name is null.
        val companyId = filtering.companyId
        val companyName = filtering.companyName
        if (companyId != null && companyName != null) {
            viewState.populateCompany(
                companyId,
                companyName,
                maxMileCost
            )
        }
    }
    // The profile is only requested once the first call succeeded
    val profileResult: Either<Throwable, UserProfile> = when (result) {
        is Either.Left -> Either.Left(result.error)
        is Either.Right -> {
            filterService(maxMileCost.toLong())
        }
    }
    val userResult = when (profileResult) {
        is Either.Left -> Either.Left(getErrorHandler().awaitErrorMessage(profileResult.error, "getUserProfileUseCase"))
        is Either.Right -> profileResult
    }
    if (userResult is Either.Right) {
        isUser = userResult.value.isUser
        dailyCashCompensationEnabled = userResult.value.company?.dailyAllowanceActive ?: false
        setUserProfile(userResult.value)
        // The date option is on only for a new trip whose company has the daily allowance active;
        // a missing company counts as off.
        viewState.showDatePicker(newTrip && dailyCashCompensationEnabled)
    }
    if (userResult is Either.Left) {
        showBookingError(errorMessage = userResult.error as String)
    }
}
