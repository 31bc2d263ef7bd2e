/*
 * Runs the duplicate check for the checkout presenter and turns its outcome into one next step: an
 * error message, a dialog listing the duplicates, a booking, or a passenger update. The class lets
 * the same check be passed where a suspend lambda is expected.
 */
package hotel.checkout.tasks

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.params.DuplicateParams
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter

suspend fun HotelVariantCheckoutPresenter.checkDuplicates(params: DuplicateParams) {
    when (val result = tripRepository.invoke(params)) {
        is Either.Left -> {
            showError(errorHandler.awaitErrorMessage(result.error, "checkDuplicateUseCase"))
        }
        is Either.Right -> {
            // Any non-empty result stops at the dialog, so booking or passenger updating happens
            // only when the check finds no duplicates.
            if (result.value.isNotEmpty()) {
                viewState.openAcceptationDialog(result.value)
            } else {
                if(isTripNew) {
                    bookTicket()
                } else {
                    // setPassengers is launched as its own coroutine in presenterScope, so
                    // checkDuplicates returns without waiting for it, while bookTicket is called
                    // directly.
                    presenterScope.launch { setPassengers() }
                }
            }
        }
    }
}

/** [checkDuplicates] as a launchable block, for the click groups. */
class CheckDuplicatesCoroutine(
    private val presenter: HotelVariantCheckoutPresenter,
    private val params: DuplicateParams,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.checkDuplicates(params)
}
