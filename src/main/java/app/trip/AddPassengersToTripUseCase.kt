/*
 * Marks a batch of users' expenses on a trip as not approved in a single gateway call.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway

class AddPassengersToTripUseCase(
    private val gateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Pair<Long, List<Long>>, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Pair<Long, List<Long>>) {
        // The pair is read by position: first the trip id, then the user ids. An empty list is
        // passed through unchanged.
        val (tripId, userIds) = params

        gateway.setExpensesApproved(tripId, userIds, false)
    }
}
