package bus

import either.Either
import ru.cybenia.app.presentation.variant.bus.checkout.BusVariantCheckoutPresenter

suspend fun BusVariantCheckoutPresenter.loadTripDefaults() {
    val defaults = busSeatService.value.invoke()
    val defaultPeriodDays = when (defaults) {
        is Either.Left -> {
            // Both failures are reported under the profile use case label
            val message = getErrorHandler().awaitErrorMessage(defaults.value, "getUserProfileUseCase")
            showBookingError(message)
            return
        }
        is Either.Right -> defaults.value
    }
    dailyAllowanceMoney = defaultPeriodDays
    // A null companyId or companyName skips populating the company.
    val companyId = filter.companyId
    val companyName = filter.companyName
    if (companyId != null && companyName != null) viewState.populateCompany(companyId, companyName, defaultPeriodDays)
    val profileResult = getUserProfileUseCase(null)
    val profile = when (profileResult) {
        is Either.Left -> {
            val message = getErrorHandler().awaitErrorMessage(profileResult.value, "getUserProfileUseCase")
            showBookingError(message)
            return
        }
        is Either.Right -> profileResult.value
    }
    // Reached only when both calls succeed; each failure returns first.
    viewState.hideProgress()
    hasPendingUpdate = profile.isUser
    val company = profile.company
    // False when the profile has no company, which also keeps the allowance switch below off.
    isBookingInProgress = company != null && company.dailyAllowanceActive
    applyUserProfile(profile)
    viewState.setDailyAllowance(getDailyAllowance() && isBookingInProgress)
}

/** The bus screen's trip dates show only where a daily allowance applies. */
internal fun BusView.setDailyAllowance(isEnabled: Boolean) = showDatePicker(isEnabled)
