/*
 * Forwards the given bus booking id unchanged to a single bus gateway call. The base use case
 * receives the IO dispatcher.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.BusApi

class BusServiceAnnulUseCase(
    private val gateway: BusApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Long) {
        gateway.payBusBooking(params)
    }

}
