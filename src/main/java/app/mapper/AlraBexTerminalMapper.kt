/*
 * Builds an AlraBexTerminal from either of two payload shapes, a terminal payload or a variant
 * payload, through two invoke overloads.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.AlraBexVariantsResponse
import ru.cybenia.app.data.network.model.response.payload.variant.TerminalPayload
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal

object AlraBexTerminalMapper : (TerminalPayload) -> AlraBexTerminal {

    /**
     * A missing id becomes 0L and a missing name becomes an empty string.
     */
    override fun invoke(response: TerminalPayload): AlraBexTerminal {
        return AlraBexTerminal(
            id = response.terminalId ?: 0L,
            name = response.terminalName ?: ""
        )
    }

    /**
     * Uses the same defaults as the terminal overload. It is declared operator so it can be called
     * as AlraBexTerminalMapper(payload), like the inherited invoke.
     */
    operator fun invoke(payload: AlraBexVariantsResponse.AlraBexVariantPayload): AlraBexTerminal {
        val id = payload.terminalId ?: 0L
        val name = payload.terminalName ?: ""
        return AlraBexTerminal(id, name)
    }

}
