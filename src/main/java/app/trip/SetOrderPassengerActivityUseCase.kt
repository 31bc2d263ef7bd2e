/*
 * Deletes one user's expense record on a trip through the gateway.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway

class SetOrderPassengerActivityUseCase(
    private val gateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<SetOrderPassengerActivityUseCase.Params, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Params) {
        // Destructuring follows the declaration order of Params, so reordering its fields would
        // swap the ids sent to the gateway.
        val (tripId, userId) = params

        gateway.deleteTripExpense(tripId, userId)
    }

    data class Params(
        val tripId: Long,
        val userId: Long
    )
}
