/*
 * Cancels a service's tickets through TrainApi and hands the io dispatcher to the base use case.
 */
package train.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.TrainApi
import ru.cybenia.app.domain.model.params.TrainTicketCancelParams

class CancelTrainTicketUseCase(
    private val trainGateway: TrainApi,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<TrainTicketCancelParams, Unit>(
    dispatchersProvider.ioDispatcher()
) {

    /**
     * The service id and ticket id list go to the gateway unchanged, and any gateway exception
     * reaches the caller.
     */
    override suspend fun execute(params: TrainTicketCancelParams): Unit =
        trainGateway.cancelTrainTickets(
            params.serviceId,
            params.ticketIds
        )
}
