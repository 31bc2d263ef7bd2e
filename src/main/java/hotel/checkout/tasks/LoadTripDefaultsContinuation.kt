/*
 * Loads the trip defaults, then the user profile, chaining the two Either results so that one when
 * block reports either failure. On success it sets guestCount and may populate the company. It
 * then sets the trip flags from the profile and offers the date picker only for a new trip whose
 * company has a daily allowance active.
 */
package hotel.checkout.tasks

import either.Either
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter

internal suspend fun HotelVariantCheckoutPresenter.loadTripDefaults() {
    val result = tripDefaultsUseCase()

    val userProfileResult =  when(result) {
        is Either.Right -> {
            guestCount = result.value.toInt()
            // A null company id or name skips populating the company.
            val companyId = searchFilter.companyId
            val companyName = searchFilter.companyName

            if (companyId != null && companyName != null) viewState.populateCompany(companyId, companyName, guestCount)

            getUserProfileUseCase(null)
        }
        is Either.Left -> {
            // Rewrapping the error skips the profile call, but the error is still reported under
            // the getUserProfileUseCase label.
            Either.Left(result.error)
        }
    }

    when(userProfileResult) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(userProfileResult.error, "getUserProfileUseCase")
            showError(message)
        }
        is Either.Right -> {
            val userProfile = userProfileResult.value
            viewState.hideProgress()
            isCompanyTrip = userProfile.isUser
            // A null company or a null flag makes this false.
            isRoundTrip =  userProfile.company?.dailyAllowanceActive == true
            setUserProfile(userProfile)

            viewState.showDatePicker(
                isTripNew && isRoundTrip
            )
        }
    }
}
