/*
 * Deletes the trip with the given id through the trip expense gateway, handing the IO dispatcher
 * to the base use case.
 */
package app.domain.hotel

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway

class AnnulBookingUseCase(
    val tripGateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Long) {
        tripGateway.deleteTrip(params)
    }
}
