package app.trips

import app.trip.SearchOrderParams
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.params.TripListParams
import ru.cybenia.app.presentation.trips.TripsPagePresenter
import kotlin.coroutines.Continuation

/** The block TripsPagePresenter launches to fetch one page of the date-filtered trip list. */
class TripListFetchContinuation(
    private val presenter: TripsPagePresenter,
    private val params: TripListParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.getTripList(params)
}

/** The block TripsPagePresenter launches to fetch one page of search results. */
class TripSearchContinuation(
    private val presenter: TripsPagePresenter,
    private val params: SearchOrderParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.searchTrip(params)
}

internal fun TripsPagePresenter.handleError(error: Any?) = TripsPagePresenter.onTripsLoadError(this, error as Throwable)

internal fun TripsPagePresenter.onTripsLoaded(trips: Any?) = TripsPagePresenter.onTripsLoaded(this, trips as List<*>)
