/*
 * Cancels a hotel booking by passing its id straight to the hotel gateway. The base use case
 * receives the IO dispatcher.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.HotelApi

class AnnulHotelBookingUseCase(
    private val hotelGateway: HotelApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Long) {
        hotelGateway.cancelHotelBooking(params)
    }

}
