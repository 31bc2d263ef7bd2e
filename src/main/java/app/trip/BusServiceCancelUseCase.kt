/*
 * Cancels selected tickets of a bus booking. The id and ticket list from Params go to the bus
 * gateway in one call.
 */
package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.BusApi
import ru.cybenia.app.domain.model.service.BusCancelAmount

class BusServiceCancelUseCase(
    private val gateway: BusApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<BusServiceCancelUseCase.Params, Unit>(dispatchersProvider.ioDispatcher()) {

    /**
     * Input that pairs the bus booking id with the tickets to cancel. The list is forwarded as
     * given.
     */
    data class Params(
        val id: Long,
        val tickets: List<BusCancelAmount.CancelTicket>
    )

    override suspend fun execute(params: Params) {
        gateway.cancelBusTickets(
            params.id,
            params.tickets
        )
    }

}
