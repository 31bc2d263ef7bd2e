package app.request

import either.Either
import ru.cybenia.app.domain.model.desktop.TripRequestCategory
import ru.cybenia.app.presentation.desktop.request.TripRequestPresenter

suspend fun TripRequestPresenter.loadRequests() {
    viewState.showLoading()
    // Any other category returns here after showLoading has already run, and no requests are
    // shown.
    val result = when (category) {
        TripRequestCategory.ACCEPTATION -> catalogService.value.invoke(
            locationService.value.currentId().get()
        )
        TripRequestCategory.TIME_LIMIT -> tripService.value.invoke()
        TripRequestCategory.CANCELLATION -> requestService.value.invoke()
        else -> return
    }
    when (result) {
        is Either.Left -> handleError(result.error)
        is Either.Right -> showRequests(result.data)
    }
}
