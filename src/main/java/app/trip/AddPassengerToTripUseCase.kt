/*
 * Marks one user's expenses on a trip as not approved by wrapping the user id in a one-element
 * list for the gateway.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway

class AddPassengerToTripUseCase(
    private val gateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Pair<Long, Long>, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Pair<Long, Long>) {
        // The pair is read by position: first the trip id, then the user id.
        val (tripId, userId) = params

        gateway.setExpensesApproved(tripId, listOf(userId), false)
    }
}
