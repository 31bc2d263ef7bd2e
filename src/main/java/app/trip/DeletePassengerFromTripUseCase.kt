/*
 * Runs on the IO dispatcher and passes the pair's first value as the trip id and its second as the
 * passenger id to setExpensesApproved with true.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway
import javax.inject.Inject

class DeletePassengerFromTripUseCase @Inject constructor(
    private val gateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<Pair<Long, Long>, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(parameters: Pair<Long, Long>) {
        val tripId = parameters.first
        // The gateway takes a list, so the single passenger id is wrapped in a one-element list.
        val passengerId = listOf(parameters.second)
        gateway.setExpensesApproved(tripId, passengerId, true)
    }
}
