/*
 * Applies the default option index from eventBusService and shows the company with it. It then
 * loads a user profile and applies it to the presenter.
 */
package transfer.checkout.tasks

import either.Either
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

internal suspend fun TransferVariantCheckoutPresenter.TripDefaultsLoader() {
        // The profile is requested only if the default value succeeds; a failure skips both the
        // company display and the profile load.
        when (val defaultVal = eventBusService()) {
            is Either.Right -> {
                selectedOptionIndex = defaultVal.value
                // Both companyId and companyName must be non-null, or this throws before the
                // profile is requested.
                viewState.populateCompany(searchFilter.companyId!!, searchFilter.companyName!!, selectedOptionIndex)
                // It is called with null here, while UserProfileLoader passes a passenger id.
                when (val result = getUserProfileUseCase(null)) {
                    is Either.Left -> showError(loggerService.awaitErrorMessage(result.error, "getUserProfileUseCase"))
                    is Either.Right -> {
                        saveForLater = result.value.isUser
                        applyUserProfile(result.value)
                    }
                }
            }
            // Errors of both calls are reported under the user profile key
            is Either.Left -> showError(loggerService.awaitErrorMessage(defaultVal.error, "getUserProfileUseCase"))
        }
    }
