/*
 * Cancels the listed train tickets of an order through the presenter's transfer use case. A
 * failure is shown as an alert with the resolved message, and success calls onServiceUpdated with
 * true and an empty string.
 */
package app.trips2

import either.Either
import ru.cybenia.app.domain.model.params.TrainTicketCancelParams
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun cancelTrainTicket(
    presenter: TripDetailsPresenter,
    orderId: Long,
    ticketIds: List<Long>
) {
    presenter.viewState.showDetails()
    val params = TrainTicketCancelParams(orderId, ticketIds)
    when (val result = presenter.transferUseCase.once(params)) {
        is Either.Left -> {
            val message = presenter.errorHandler.awaitErrorMessage(result.a, "cancelTrainTicketUseCase")
            presenter.messageManager.alert(message)
        }
        is Either.Right -> {
            presenter.onServiceUpdated(true, "")
        }
    }
}
