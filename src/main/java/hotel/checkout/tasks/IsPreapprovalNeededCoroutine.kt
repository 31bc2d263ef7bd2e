/*
 * Shows progress, asks whether the current passengers need pre-approval and then branches. If they
 * do, it loads pre-approved trips; if not, it loads trip defaults and analytics side by side. Each
 * follow-up is launched in presenterScope, so this function returns before any of them finish.
 */
package hotel.checkout.tasks

import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter
import usecase.allevo.PreapprovalDataUseCase

suspend fun HotelVariantCheckoutPresenter.isPreapprovalNeeded() {
    viewState.showProgress()
    val passengerIds: List<Long> = searchFilter.passengers?.map { it.passengerId }?: listOf()
    val params = PreapprovalDataUseCase.PreapprovalDataRequest(passengerIds)

    when (val result = passengerRepository.invoke(params)) {
        is Either.Right -> {
            // isLoading copies the flag, so it is true only on the pre-approval path, where
            // getPreApprovedTrips hides the progress once it succeeds.
            this.isLoading = result.value.isPreApprovalNeeded
            if (result.value.isPreApprovalNeeded){
                presenterScope.launch { getPreApprovedTrips() }
            } else {
                presenterScope.launch { loadTripDefaults() }
                val companyId = searchFilter.companyId ?: 0L
                presenterScope.launch { loadAnalytics(companyId) }
            }
        }
        is Either.Left -> {
            showError(errorHandler.awaitErrorMessage(result.error, "getPreapprovalDataUseCase"))
        }
    }
}

class IsPreapprovalNeededCoroutine(
    private val presenter: HotelVariantCheckoutPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.isPreapprovalNeeded()
}
