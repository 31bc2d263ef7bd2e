/*
 * Sets a trip's acceptation state by passing the seven fields of AcceptationSetParams to the
 * gateway's setAcceptationState.
 */
package usecase.allevo

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlleVoGateway
import ru.cybenia.app.domain.model.params.AcceptationSetParams

class SetAcceptationStatusUseCase(
    private val alleVoGateway: AlleVoGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<AcceptationSetParams, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: AcceptationSetParams) {
        // Arguments are positional, so this order must follow the gateway's parameter order.
        alleVoGateway.setAcceptationState(
            params.tripId,
            params.schemeId,
            params.statusId,
            params.message,
            params.state,
            params.linkId,
            params.linkType,
        )
    }
}
