/*
 * Passes the Long it is given straight to cancelAviaBooking, with the IO dispatcher handed to
 * UseCaseWithParams.
 */
package app.avia3

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AviaApi

class TrackGarvaLinUseCase(private val gateway: AviaApi, dispatchersProvider: DispatcherProvider)
    : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Long) {
        gateway.cancelAviaBooking(params)
    }

}
