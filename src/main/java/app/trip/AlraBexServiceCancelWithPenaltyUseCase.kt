package app.trip

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlraBexGateway
import javax.inject.Inject

class AlraBexServiceCancelWithPenaltyUseCase @Inject constructor(
    private val gateway: AlraBexGateway,
    dispatchersProvider: DispatcherProvider,
) : UseCaseWithParams<AlraBexServiceCancelWithPenaltyUseCase.Params, Unit>(
    dispatchersProvider.ioDispatcher()
) {
    /**
     * serviceId is sent as alraBexId and penalty as payingBookingBeforeTravel, passed through
     * without rounding or a sign check.
     */
    override suspend fun execute(parameters: Params) {
        gateway.updateAlraBexPrice(
            alraBexId = parameters.serviceId,
            payingBookingBeforeTravel = parameters.penalty,
        )
    }

    data class Params(
        val serviceId: Long,
        val penalty: Double
    )
}
