/*
 * Removes a passenger from the presenter's trip by passing the tripId and passengerId pair. On
 * success it reloads the trip; on failure it hands the resolved error message to handleLoadError.
 */
package ui.passengers

import either.Either
import ru.cybenia.app.presentation.trips.details.employees.TripEmployeesPresenter

suspend fun TripEmployeesPresenter.deletePassengerFromTripCoroutine(passengerId: Long) {
    viewState.showLoading()
    when (val result = deletePassengerFromTripUseCase.invoke(tripId to passengerId)) {
        is Either.Right -> loadTrip()
        is Either.Left -> handleLoadError(
            errorHandler.awaitErrorMessage(result.error, "deletePassengerFromTripUseCase")
        )
    }
}
