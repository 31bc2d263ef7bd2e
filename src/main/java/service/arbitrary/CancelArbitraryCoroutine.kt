/*
 * Cancels the presenter's arbitrary service through serviceSource by serviceId. On success it
 * reloads the trip, hides loading and closes the screen; on failure it shows the message produced
 * by errorHandler.
 */
package service.arbitrary

import either.Either
import ru.cybenia.app.presentation.service.arbitrary.ArbitraryServiceDetailPresenter

class CancelArbitraryCoroutine(
    private val presenter: ArbitraryServiceDetailPresenter
) {

    suspend fun cancelArbitrary() {
        val result = presenter.serviceSource.invoke(
            serviceId = presenter.serviceId
        )
        val value = when (result) {
            is Either.Left -> Either.Left(
                presenter.errorHandler.awaitErrorMessage(result.error, "cancelArbitraryUserCase")
            )
            is Either.Right -> result
        }

        // loadTrip is called before the outcome is dispatched, so the reload starts ahead of
        // hiding loading and closing the screen.
        if (value is Either.Right) {
            presenter.loadTrip()
        }

        when (value) {
            is Either.Left -> presenter.showMessage(error = value.error)
            is Either.Right -> {
                presenter.viewState.hideLoading()
                presenter.viewState.closeScreen()
            }
        }
    }
}
