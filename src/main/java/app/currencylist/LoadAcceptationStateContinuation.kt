/*
 * Fetches the acceptation state for every passenger in parallel and records each successful state
 * in categoryTotals, keyed by passengerId. It then shows progress and starts loadTalleTra. The
 * scope argument is unused; its own coroutineScope waits for all requests before going on.
 */
package app.currencylist

import either.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.trips.details.trip_expenses.TalleTraPresenter
import usecase.allevo.AcceptationUseCase

internal class LoadAcceptationStateContinuation(
    private val presenter: TalleTraPresenter, continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        coroutineScope {
            presenter.passengers.map {
                async {
                    val params = AcceptationUseCase.Params(
                        tripId = presenter.tripId,
                        param = AcceptationUseCase.PassengerId(it.id)
                    )
                    val result = presenter.tripService(params)
                    // A Left leaves the map entry untouched, so any earlier value for that
                    // passenger stays.
                    if (result is Either.Right) presenter.categoryTotals[it.passengerId] = result.value.state
                    result
                }
            }.awaitAll()

            (presenter.viewState as ExpenseSummaryView).showProgress()
            // This launch belongs to presenterScope rather than the enclosing coroutineScope, so
            // invoke returns without waiting for loadTalleTra.
            presenter.presenterScope.launch { presenter.loadTalleTra() }
        }
    }
}
