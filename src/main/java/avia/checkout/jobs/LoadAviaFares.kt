/*
 * Loads fares for the given params and passes them to the view, hiding progress only on success; a
 * failure is shown as a booking error instead.
 */
package avia.checkout.jobs

import ru.cybenia.app.domain.model.params.AviaFaresParams
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter
import either.Either

internal suspend fun AviaVariantCheckoutPresenter.loadAviaFares(params: AviaFaresParams) {
    val response = getAviaFaresUseCase(params)
    // Failures are turned into a message before they are shown
    val result = when (response) {
        is Either.Left -> Either.Left(getErrorHandler().awaitErrorMessage(response.error, "getAviaFaresUseCase"))
        is Either.Right -> response
    }
    when (result) {
        is Either.Left -> {
            showBookingError(errorMessage = result.error as String)
        }
        is Either.Right -> {
            // An earlier trip choice is kept; otherwise the first fare's variantId is preselected,
            // or null when the list is empty.
            if (selectedTripId == null) {
                selectedTripId = result.value.firstOrNull()?.variantId
            }
            (viewState as AviaCheckoutView).populateFares(result.value)
            viewState.hideProgress()
        }
    }
}
