/*
 * Resets the expenses of one trip, given by its id, through the expense gateway, with the work
 * running on the IO dispatcher.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway

class DeleteTripFileUseCase(
    private val gateway: TripExpenseGateway, dispatchers: DispatcherProvider
) : UseCaseWithParams<Long, Unit>(dispatchers.ioDispatcher()) {

    override suspend fun execute(tripId: Long) {
        return gateway.resetExpenses(tripId)
    }

}
