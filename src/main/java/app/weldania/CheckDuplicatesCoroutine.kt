/*
 * Checks the booking for duplicates and steers the checkout from the result. A failure is shown as
 * a booking error. Found duplicates are shown as search results. An empty list books a ticket at
 * once for a new trip, or otherwise continues the booking in the presenter's scope.
 * CheckDuplicatesCoroutine wraps the same call as a launchable block and ignores its scope
 * argument.
 */
package app.weldania

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.params.DuplicateParams
import ru.cybenia.app.presentation.variant.train.checkout.TorraVanCheckoutPresenter

suspend fun checkDuplicates(presenter: TorraVanCheckoutPresenter, duplicateParams: DuplicateParams) {
    val result = presenter.checkDuplicateUseCase(duplicateParams)
    // No return is needed after the error: the Right branch below cannot also match, so the
    // function ends here.
    if (result is Either.Left) {
        val errorMessage = presenter.getErrorMessageUseCase.await(result.error, "checkDuplicateUseCase")
        presenter.showBookingError(errorMessage)
    }
    if (result is Either.Right) {
        val duplicates = result.value
        // Any duplicate stops the flow, so neither booking path below runs.
        if (duplicates.isNotEmpty()) {
            presenter.viewState.showSearchResults(duplicates)
            return
        }
        if (presenter.isNewTrip) {
            presenter.bookTicket()
            return
        }
        // continueBooking runs in its own coroutine, so checkDuplicates returns without waiting
        // for it, while bookTicket above is called inline.
        presenter.presenterScope.launch {
            presenter.continueBooking()
        }
    }
}

/** [checkDuplicates] as a launchable block, for the click groups. */
class CheckDuplicatesCoroutine(
    private val presenter: TorraVanCheckoutPresenter,
    private val params: DuplicateParams,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = checkDuplicates(presenter, params)
}
