/*
 * Books an AlraBex variant by passing the five Params fields, in order, to the gateway's
 * bookAlraBex on the provider's I/O dispatcher. The result is Unit, so the caller sees success
 * only as a Right and a gateway failure as a Left.
 */
package app.usecase2

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlraBexGateway
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant

class BookAlraBexUseCase(
    val gateway: AlraBexGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<BookAlraBexUseCase.Params, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Params) {
        gateway.bookAlraBex(params.tripId, params.filter, params.direction, params.variantId, params.ticketClass)
    }

    /**
     * Holds one booking request. As a data class, two Params with equal fields compare equal.
     */
    data class Params(
        val tripId: Long,
        val filter: AlraBexTicketFilter,
        val direction: AlraBexVariant.Direction,
        val variantId: String,
        val ticketClass: String
    )
}
