/*
 * Requests cancellation of avia tickets in one order through the presenter's fileUseCase. An error
 * is shown as a message, and a success refreshes the trip details.
 */
package app.trips2

import either.Either
import ru.cybenia.app.domain.model.params.AviaTicketCancelParams
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

internal suspend fun TripDetailsPresenter.aviaCancelRequest(orderId: Long, serviceIds: List<Long>) {
    // The given service IDs are sent as the ticket IDs of the request.
    val params = AviaTicketCancelParams(orderId = orderId, ticketIds = serviceIds)
    when (val response = fileUseCase.value(params)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(response.error, "cancelAviaTicketUseCase")
            showError(message)
        }
        is Either.Right -> {
            refreshAfterUpdate()
        }
    }
}
