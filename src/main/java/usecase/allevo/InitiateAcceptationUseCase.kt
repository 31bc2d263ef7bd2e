/*
 * Records an acceptation comment for a trip, passing the optional scheme link's id and type to the
 * gateway, or two nulls when no link is given.
 */
package usecase.allevo

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlleVoGateway

class InitiateAcceptationUseCase(
    private val alleVoGateway: AlleVoGateway,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<InitiateAcceptationUseCase.Params, Unit>(dispatchersProvider.ioDispatcher()) {

    override suspend fun execute(params: Params) {
        alleVoGateway.setAcceptationComment(
            params.tripId,
            params.comment,
            params.approveSchemeLink?.linkId,
            params.approveSchemeLink?.linkType
        )
    }

    data class Params(
        val tripId: Long,
        val comment: String,
        val approveSchemeLink: SchemeLinkParam?
    )

    data class SchemeLinkParam(val linkId: Long) {
        /**
         * Declared outside the constructor, so the generated equals and copy leave it out; it is 1
         * for every instance.
         */
        val linkType: Int = 1

        // linkType takes part in hashing and text form as well
        override fun hashCode(): Int = linkId.hashCode() * 31 + linkType

        override fun toString(): String = "SchemeLinkParam(linkId=$linkId, linkType=$linkType)"
    }
}
