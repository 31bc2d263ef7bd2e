/*
 * Runs a trip search through the presenter's query use case, sending a Left error to handleError
 * and a Right result to onTripsLoaded.
 */
package app.trips

import app.trip.SearchOrderParams
import either.Either
import ru.cybenia.app.presentation.trips.TripsPagePresenter

suspend fun TripsPagePresenter.searchTrip(
    searchParams: SearchOrderParams,
) {
    // The cast throws ClassCastException if the held value is another type.
    val queryUseCase = tripQueryUseCase.value as app.trip.TripQueryUseCase

    when (val result = queryUseCase.invoke(searchParams)) {
        is Either.Left -> handleError(result.error)
        is Either.Right -> onTripsLoaded(result.value)
    }
}
