/*
 * Fetches the trip list through the presenter's list use case, sending a Left error to handleError
 * and a Right value to onTripsLoaded.
 */
package app.trips

import either.Either
import ru.cybenia.app.domain.model.params.TripListParams
import ru.cybenia.app.presentation.trips.TripsPagePresenter

suspend fun TripsPagePresenter.getTripList(params: TripListParams) {
    // The cast throws ClassCastException if the held value is another type.
    val useCase = tripListUseCase.value as app.trip.TripListUseCase

    when (val result = useCase.invoke(params)) {
        is Either.Left -> handleError(result.error)
        is Either.Right -> onTripsLoaded(result.value)
    }
}
