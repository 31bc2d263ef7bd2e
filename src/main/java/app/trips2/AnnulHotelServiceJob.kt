package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * A failure shows the error message; a success refreshes the trip details.
 */
internal suspend fun TripDetailsPresenter.annulHotelService(serviceId: Long) {
    when (val response = trainUseCase.value(serviceId)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(response.error, "annulServiceUseCase")
            showError(message)
        }
        is Either.Right -> {
            refreshAfterUpdate()
        }
    }
}
