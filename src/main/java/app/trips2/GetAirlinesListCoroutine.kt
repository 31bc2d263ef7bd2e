/*
 * Loads settings through a Koin-resolved call and, on success, passes the value to
 * populateServices as a list of airlines. On failure, the error is cast to Throwable, resolved to
 * a message and shown.
 */
package app.trips2

import app.data.resources.LoadSettings
import either.Either
import org.koin.core.component.get
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

/**
 * Get airline list and trip details.
 */
suspend fun getAirlinesListAndTripDetails(presenter: TripDetailsPresenter) {
    when (val result = presenter.get<LoadSettings>()()) {
        is Either.Left -> {
            val message = presenter.errorHandler.awaitErrorMessage(result.error as Throwable, "getAirlineListUseCase")
            presenter.showError(message)
        }
        is Either.Right -> {
            presenter.populateServices(result.value as List<Airline>)
        }
    }
}
