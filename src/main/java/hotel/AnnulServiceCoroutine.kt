/*
 * Runs the use case held in presenter.navigator for the current service id and branches on the
 * Either it returns. A Left shows an error message built under the tag "annulServiceUseCase"; a
 * Right reloads the presenter.
 */
package hotel

import either.Either
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter

class AnnulServiceCoroutine(
    private val presenter: HotelServicePresenter
) {
    suspend fun invokeSuspend() {
        val useCase = presenter.navigator.value
        val result = useCase(presenter.getServiceId())
        when (result) {
            is Either.Left -> {
                val exception = result.error
                presenter.showError(
                    HotelServicePresenter.getErrorHandler(presenter)
                        .awaitErrorMessage(exception, "annulServiceUseCase")
                )
            }
            is Either.Right -> {
                HotelServicePresenter.reload(presenter)
            }
        }
    }
}
