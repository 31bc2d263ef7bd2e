/*
 * Passes the single Long parameter unchanged to the gateway's clearExpenseFiles, running on the IO
 * dispatcher given to the base use case, with no check on the id.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TripExpenseGateway
import javax.inject.Inject

class DeleteTripExpenseFileUseCase @Inject constructor(
    private val gateway: TripExpenseGateway,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<Long, Unit>(
    dispatchersProvider.ioDispatcher()
) {
    override suspend fun execute(parameters: Long) {
        gateway.clearExpenseFiles(parameters)
    }
}
