package transfer.checkout.tasks

import either.Either
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

internal suspend fun TransferVariantCheckoutPresenter.UserProfileLoader(passengerId: Long) {
        viewState.showProgress()
        when (val result = getUserProfileUseCase(passengerId)) {
            is Either.Left -> showError(loggerService.awaitErrorMessage(result.error, "getUserProfileUseCase"))
            is Either.Right -> {
                // A missing company or flag counts as false.
                isCheckoutEnabled = result.value.company?.dailyAllowanceActive ?: false
                // Enabled only for a new trip whose company has the daily allowance active.
                viewState.showDatePicker(isNewTrip && isCheckoutEnabled)
                viewState.populateResponsiblePassenger(Passenger.fromProfile(result.value))
            }
        }
    }

@JvmName("userProfileLoaderOf")
internal suspend fun UserProfileLoader(presenter: TransferVariantCheckoutPresenter, passengerId: Long) = presenter.UserProfileLoader(passengerId)
