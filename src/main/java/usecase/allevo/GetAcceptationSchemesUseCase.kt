/*
 * Fetches a trip's acceptation schemes through AlleVoGateway on the IO dispatcher from the
 * provider.
 */
package usecase.allevo

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlleVoGateway
import ru.cybenia.app.domain.model.allevo.AcceptationScheme

/** Loads a trip's acceptation schemes, optionally those of one linked statement (link type 1). */
class GetAcceptationSchemesUseCase(
    private val alleVoGateway: AlleVoGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<GetAcceptationSchemesUseCase.Params, List<AcceptationScheme>>(dispatchersProvider.ioDispatcher()) {

    /**
     * A null link asks for the trip's own schemes.
     */
    data class Params(val tripId: Long, val link: ParentId? = null)

    data class ParentId(val id: Long)

    /**
     * Link type 1 is sent only with a link. Params(7) gives (7, null, null), and Params(7,
     * ParentId(3)) gives (7, 3, 1).
     */
    override suspend fun execute(params: Params): List<AcceptationScheme> =
        alleVoGateway.getAcceptationSchemes(params.tripId, params.link?.id, params.link?.let { 1 })
}
