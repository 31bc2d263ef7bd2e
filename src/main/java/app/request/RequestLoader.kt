/*
 * Fills the trip request view according to the presenter's category: it first shows a loading
 * shimmer, then passes the service result to showRequests or handleError.
 */
package app.request

import either.Either
import ru.cybenia.app.domain.model.desktop.TripRequestCategory
import ru.cybenia.app.presentation.desktop.request.TripRequestPresenter

suspend fun TripRequestPresenter.loadRequests() {
    viewState.showLoadingShimmer()
    // Each category has its own service, and ACCEPTATION also needs the current location id. Any
    // other category returns before calling a service or updating the view again.
    val result = when (category) {
        TripRequestCategory.ACCEPTATION -> catalogService.value.invoke(
            locationService.value.currentId().get()
        )
        TripRequestCategory.TIME_LIMIT -> tripService.value.invoke()
        TripRequestCategory.CANCELLATION -> requestService.value.invoke()
        else -> return
    }
    when (result) {
        is Either.Left -> TripRequestPresenter.handleError(this, result.error)
        is Either.Right -> TripRequestPresenter.showRequests(this, result.value)
    }
}

/** Loads the requests of the presenter's category into its view. */
class RequestLoader(private val presenter: TripRequestPresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.loadRequests()
}
