/*
 * Runs the use case held in presenter.hotelServiceProvider for the current service id and branches
 * on the Either it returns. A Left shows an error message built under the tag
 * "purchaseBookingUseCase"; a Right reloads the presenter through HotelServicePresenter.reload.
 */
package hotel

import either.Either
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter

class PurchaseTicketCoroutine(
    private val presenter: HotelServicePresenter
) {
    suspend fun invokeSuspend() {
        val useCase = presenter.hotelServiceProvider.value
        val result = useCase(presenter.getServiceId())
        when (result) {
            is Either.Left -> {
                val exception = result.error
                presenter.showError(
                    HotelServicePresenter.getErrorHandler(presenter)
                        .awaitErrorMessage(exception, "purchaseBookingUseCase")
                )
            }
            is Either.Right -> {
                HotelServicePresenter.reload(presenter)
            }
        }
    }
}
