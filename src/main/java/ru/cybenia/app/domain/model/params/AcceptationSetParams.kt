/*
 * Holds the values for setting an acceptation state on a trip, and can build them from the first
 * scheme, step and acceptor that the firstForAcceptation extensions pick from a list of schemes.
 */
package ru.cybenia.app.domain.model.params

import ru.cybenia.app.domain.model.allevo.AcceptationScheme
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.firstForAcceptation

/**
 * Параметры установки согласования.
 */
data class AcceptationSetParams(

    val tripId: Long,

    val schemeId: Long,

    val statusId: Long,

    val message: String,

    val state: AcceptationState,

    val linkId: Long? = null,

    val linkType: Int? = null
) {

    companion object {

        fun fromFirstScheme(
            partyId: Long,
            tripId: Long,
            isTrip: Boolean,
            state: AcceptationState,
            schemes: List<AcceptationScheme>
        ): AcceptationSetParams? {
            // Each lookup is null-safe, so a missing scheme or step leaves every later value null
            // and the chain stops there.
            val scheme = schemes.firstForAcceptation()
            val step = scheme?.steps?.firstForAcceptation()
            val acceptor = step?.acceptors?.firstForAcceptation(partyId, isTrip)
            // The scheme is non-null here, because the step can only be non-null when a scheme was
            // found.
            return if (step != null && acceptor != null) {
                // The message is always empty, and linkId and linkType keep their null defaults.
                AcceptationSetParams(
                    tripId = tripId,
                    schemeId = scheme.id,
                    statusId = acceptor.statusId,
                    message = "",
                    state = state
                )
            } else {
                // Null when no step or acceptor is found for the given party and trip flag.
                null
            }
        }
    }
}
