/*
 * Forwards the pair's Long and Int, in that order, to confirmAviaBooking, with the IO dispatcher
 * handed to the base class.
 */
package app.avia3

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AviaApi

class PurchaseAviaTicketUseCase(
    private val aviaGateway: AviaApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Pair<Long, Int>, Unit>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Pair<Long, Int>) {
        aviaGateway.confirmAviaBooking(params.first, params.second)
    }
}
