/*
 * Sets a passenger activity, identified by the trip id and activityId, while loading is shown. On
 * success it reloads the trip through loadTrip. On failure it passes the resolved error message to
 * handleLoadError.
 */
package ui.passengers

import either.Either
import app.trip.SetOrderPassengerActivityUseCase
import ru.cybenia.app.presentation.trips.details.employees.TripEmployeesPresenter

suspend fun TripEmployeesPresenter.deactivateUserActivityCoroutine(activityId: Long) {
    viewState.showLoading()
    val params = SetOrderPassengerActivityUseCase.Params(tripId, activityId)
    when (val result = setOrderPassengerActivityUseCase.invoke(params)) {
        is Either.Right -> loadTrip()
        is Either.Left -> handleLoadError(
            errorHandler.awaitErrorMessage(result.error, "setOrderPassengerActivityUseCase")
        )
    }
}
