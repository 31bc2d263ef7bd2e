/*
 * Calls submitTalleTra on the expense gateway for one trip id, on the IO dispatcher handed to the
 * base use case.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway

class FinishExpenseReportUseCase(
    private val gateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(tripId: Long) {
        return gateway.submitTalleTra(tripId)
    }

}
