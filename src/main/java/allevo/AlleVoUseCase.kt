/*
 * Loads a trip's acceptation on the IO dispatcher and returns it with its schemes replaced by the
 * result of a second gateway call for the same trip.
 */
package allevo

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlleVoGateway
import ru.cybenia.app.domain.model.allevo.Acceptation

/** A trip's acceptation together with its acceptation schemes. */
class AlleVoUseCase(private val gateway: AlleVoGateway, dispatchers: DispatcherProvider) :
    UseCaseWithParams<AlleVoUseCase.Params, Acceptation>(dispatchers.ioDispatcher()) {
    data class Params(val tripId: Long)

    /**
     * The schemes call runs only after the acceptation call has returned; both pass null for their
     * last two arguments.
     */
    override suspend fun execute(params: Params): Acceptation =
        gateway.getAcceptation(params.tripId, null, null).copy(schemes = gateway.getAcceptationSchemes(params.tripId, null, null))
}

typealias AlleVoUseCase2 = usecase.allevo.GetAcceptationSchemesUseCase
