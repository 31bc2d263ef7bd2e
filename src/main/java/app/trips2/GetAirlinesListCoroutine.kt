package app.trips2

import either.Either
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * Get airline list and trip details.
 */
suspend fun getAirlinesListAndTripDetails(presenter: TripDetailsPresenter) {
    when (val result = presenter.loadTripUseCase.once()) {
        is Either.Left -> {
            val message = presenter.getErrorHandler().awaitErrorMessage(result.a, "getAirlineListUseCase")
            presenter.showError(message)
        }
        is Either.Right -> {
            // Details load only on success; on failure just the error is shown.
            presenter.loadTripDetails(result.b)
        }
    }
}
