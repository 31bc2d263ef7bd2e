/*
 * Cancels tickets of a service by passing the params' serviceId and ticketIds to the gateway's
 * saveFlightPassengers call, with the IO dispatcher handed to UseCaseWithParams.
 */
package app.avia3

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AviaApi
import ru.cybenia.app.domain.model.params.AviaTicketCancelParams

class CancelAviaTicketUseCase(private val aviaGateway: AviaApi, dispatchersProvider: DispatcherProvider)
    : UseCaseWithParams<AviaTicketCancelParams, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: AviaTicketCancelParams) {
        aviaGateway.saveFlightPassengers(
            params.serviceId,
            params.ticketIds
        )
    }
}
