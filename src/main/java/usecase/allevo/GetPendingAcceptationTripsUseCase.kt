/*
 * Fetches every trip whose id the acceptation gateway reports as acceptable, looking each one up
 * through the trip expense gateway and returning the results as a list.
 */
package usecase.allevo

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.domain.TripExpenseGateway
import app.domain.AlleVoGateway
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetPendingAcceptationTripsUseCase(
    private val alleVoGateway: AlleVoGateway,
    private val tripGateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider
) : UseCase<List<ServerTrip?>>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(): List<ServerTrip?> {
        // Loads all pending trips concurrently
        return coroutineScope {
            // Results keep the order of the ids; if any lookup throws, coroutineScope cancels the
            // other lookups and rethrows.
            alleVoGateway.getAcceptableTripIds().map { tripId ->
                async { tripGateway.getTrip(tripId) }
            }.awaitAll()
        }
    }
}
