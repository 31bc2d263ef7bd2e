package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * A failure shows the handler's message; a success reloads the trip through refreshAfterUpdate.
 */
internal suspend fun TripDetailsPresenter.trainIssue(orderId: Long) {
    when (val response = busUseCase.value(orderId)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(response.error, "purchaseTrainTicketUseCase")
            showError(message)
        }
        is Either.Right -> {
            refreshAfterUpdate()
        }
    }
}
