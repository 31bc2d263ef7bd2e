package app.norvoto

import either.Either
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter

/**
 * Purpose: load the passenger index and populate the company, then load the user profile, apply it and
 * show the date picker only for a new trip whose company has the daily allowance active.
 * An error of either step is reported under "getUserProfileUseCase".
 */
public suspend fun loadTripDefaults(presenter: AlraBexCheckoutPresenter) {
    // If the passenger index fails, the profile is never requested. The failure is passed on as a
    // Left, so it is reported under "getUserProfileUseCase".
    val profileResult = when (val passengerResult = presenter.ticketRepository.value()) {
        is Either.Right -> {
            presenter.passengerIndex = passengerResult.value
            // Skipped if the filter has no companyId.
            presenter.filter.companyId?.let { companyId -> presenter.viewState.populateCompany(
                companyId,
                presenter.filter.companyName,
                presenter.passengerIndex,
            ) }
            presenter.filterRepository.value(null)
        }
        else -> Either.Left((passengerResult as Either.Left).error)
    }
    when (profileResult) {
        is Either.Left -> presenter.showError(presenter.settlementStore.awaitErrorMessage(profileResult.error, "getUserProfileUseCase"))
        is Either.Right -> {
            val profile = profileResult.value
            presenter.viewState.hideProgress()
            presenter.documentsValid = profile.isUser
            // Unlike the date picker below, this does not depend on the trip being new.
            presenter.hasDateRange = profile.company != null && profile.company.dailyAllowanceActive
            presenter.setUserProfile(profile)
            // For example, an existing trip with the allowance active has a date range but shows
            // no picker.
            val allow = presenter.isNewTrip() && profile.company != null && profile.company.dailyAllowanceActive
            presenter.viewState.showDatePicker(allow)
        }
    }
}
