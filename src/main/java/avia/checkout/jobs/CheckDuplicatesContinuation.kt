/*
 * Acts on the result of the duplicate check during avia checkout. A failed call shows a booking
 * error. Any duplicates found open an acceptance dialog. With no duplicates, a new trip goes to
 * booking, and an existing trip gets its passengers set.
 */
package avia.checkout.jobs

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.params.DuplicateParams
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter

internal suspend fun checkDuplicatesJob(p: AviaVariantCheckoutPresenter, params: DuplicateParams): Unit {
    when (val r = p.aviaEventService(params)) {
        is Either.Left -> {
            val msg = errorHandler(p).awaitErrorMessage(r.error, "checkDuplicateUseCase")
            showBookingError(p, msg)
            return
        }
        is Either.Right -> {
            val duplicates = r.value
            // A single duplicate is enough to stop here, and booking does not proceed from this
            // call.
            if (duplicates.isNotEmpty()) {
                p.viewState.openAcceptationDialog(duplicates)
                return
            }
            if (p.isNewTrip) {
                p.bookTicket()
            } else {
                // This is launched in presenterScope, not awaited, so this function returns before
                // the passengers are set.
                p.presenterScope.launch { p.setPassengersToTrip() }
            }
        }
    }
}
