package ui.passengers

import either.Either
import ru.cybenia.app.presentation.trips.details.employees.TripEmployeesPresenter

/**
 * Добавляет пассажира в поездку: при успехе перезагружает данные, при ошибке показывает сообщение.
 */
suspend fun TripEmployeesPresenter.addPassengerToTripCoroutine(passengerId: Long) {
    viewState.showLoading()
    // Right reloads the whole trip instead of patching the list; Left passes a resolved message to
    // handleLoadError.
    when (val result = addPassengerToTripUseCase.invoke(tripId to passengerId)) {
        is Either.Right -> loadTrip()
        is Either.Left -> handleLoadError(
            errorHandler.awaitErrorMessage(result.error, "addPassengerToTripUseCase")
        )
    }
}
