/*
 * Rejects the hotel booking with the given id through the hotel API, handing the IO dispatcher to
 * the base use case.
 */
package app.domain.hotel

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.HotelApi

class PurchaseHotelBookingUseCase(
    val hotelGateway: HotelApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Long) {
        hotelGateway.rejectHotelBooking(params)
    }
}
