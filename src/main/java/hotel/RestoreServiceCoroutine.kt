/*
 * Restores the current hotel service by running presenter.restoreServiceUseCase with the service
 * id and ServiceType.HOTEL. A Left shows a handled error. A Right of true shows the restored state
 * and starts the follow-up reload. A Right of false hides loading and raises a restore-error
 * alert.
 */
package hotel

import app.trip.ServiceQueryUseCase
import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter

class RestoreServiceCoroutine(
    private val presenter: HotelServicePresenter
) {
    suspend fun invokeSuspend() {
        presenter.viewState.showLoading()
        val params = ServiceQueryUseCase.Params(presenter.getServiceId(), ServiceType.HOTEL)
        val queryUseCase = presenter.restoreServiceUseCase.value
        val result = queryUseCase(params)
        when (result) {
            is Either.Left -> {
                val exception = result.error
                presenter.showError(
                    HotelServicePresenter.getErrorHandler(presenter)
                        .awaitErrorMessage(exception, "restoreServiceUseCase")
                )
            }
            is Either.Right -> {
                val success = result.value
                if (success) {
                    presenter.viewState.showServiceRestored()
                    // The follow-up is launched in presenterScope rather than awaited, so this
                    // method returns at once. OnServiceRestoredCoroutine then waits one second
                    // before calling loadTrip.
                    presenter.presenterScope.launch {
                        OnServiceRestoredCoroutine(presenter).invokeSuspend()
                    }
                } else {
                    presenter.viewState.hideLoading()
                    presenter.messageSender.value
                        .alertRes(R.string.trip_services_restore_error)
                }
            }
        }
    }
}
