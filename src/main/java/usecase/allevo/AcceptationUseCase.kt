package usecase.allevo

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlleVoGateway
import ru.cybenia.app.domain.model.allevo.Acceptation

/** Loads a trip's acceptation, or that of one passenger's expense report (link type 1, as for the schemes). */
class AcceptationUseCase(
    private val alleVoGateway: AlleVoGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<AcceptationUseCase.Params, Acceptation>(dispatchersProvider.ioDispatcher()) {

    data class Params(val tripId: Long, val param: PassengerId? = null)

    data class PassengerId(val id: Long)

    override suspend fun execute(params: Params): Acceptation =
        alleVoGateway.getAcceptation(params.tripId, params.param?.id, params.param?.let { 1 })
}
