/*
 * Counts the trips waiting for acceptance by fetching the gateway's acceptable trip ids and
 * returning how many there are, so an empty list gives zero.
 */
package usecase.allevo

import app.core2.DispatcherProvider
import app.core2.UseCase
import app.domain.AlleVoGateway

class GetPendingAcceptanceCountUseCase(
    private val alleVoGateway: AlleVoGateway,
    dispatchersProvider: DispatcherProvider
) : UseCase<Int>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(): Int {
        return alleVoGateway.getAcceptableTripIds().size
    }
}
