/*
 * Confirms a train booking through TrainApi and hands the io dispatcher to the base use case.
 */
package train.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TrainApi

class PurchaseTrainTicketUseCase(
    private val trainGateway: TrainApi,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    /**
     * The Long params value is the only argument to confirmTrainBooking, and gateway errors
     * propagate.
     */
    override suspend fun execute(params: Long): Unit =
        trainGateway.confirmTrainBooking(params)
}
