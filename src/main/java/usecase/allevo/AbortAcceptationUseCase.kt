/*
 * Cancels the acceptation of one trip by passing the Long parameter unchanged to the gateway's
 * cancelAcceptation; the provider's I/O dispatcher goes to the base class.
 */
package usecase.allevo

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlleVoGateway

class AbortAcceptationUseCase(
    private val alleVoGateway: AlleVoGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Long) {
        alleVoGateway.cancelAcceptation(params)
    }
}
