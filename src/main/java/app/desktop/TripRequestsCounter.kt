/*
 * Counts trip requests per category: it fetches three request lists from the use case's gateway in
 * concurrent coroutines and stores each list's size in an EnumMap keyed by TripRequestCategory.
 */
package app.desktop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.cybenia.app.domain.model.desktop.TripRequestCategory
import java.util.EnumMap

suspend fun CoroutineScope.TripRequestsCounter(
    useCase: GetTripRequestsCounterUseCase,
    sinceMillis: Long
) : EnumMap<TripRequestCategory, Int> {
   val cancellationRequests = async {
       useCase.gateway.getCancellationTripRequests()
   }
   val timeLimitRequests = async {
       useCase.gateway.getTimelimitTripRequests()
   }
   return EnumMap<TripRequestCategory, Int>(TripRequestCategory::class.java).apply {
       // The summary request is awaited right away, but the two requests started above are already
       // running, so all three fetches overlap.
       put(TripRequestCategory.ACCEPTATION, async {
           useCase.gateway.getDesktopSummary()
       }.await().size)
       put(TripRequestCategory.CANCELLATION, cancellationRequests.await().size)
       put(TripRequestCategory.TIME_LIMIT, timeLimitRequests.await().size)
   }
}
