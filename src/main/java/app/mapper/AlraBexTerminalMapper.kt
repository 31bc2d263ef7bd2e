package app.mapper

import ru.cybenia.app.data.network.model.response.AlraBexVariantsResponse
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal

/**
 * Missing terminal fields fall back to 0 and an empty name, so mapping never throws.
 */
object AlraBexTerminalMapper: (AlraBexVariantsResponse.AlraBexVariantPayload) -> AlraBexTerminal {
    override fun invoke(payload: AlraBexVariantsResponse.AlraBexVariantPayload): AlraBexTerminal {
        val id = payload.terminalId ?: 0L
        val name = payload.terminalName ?: ""
        return AlraBexTerminal(id, name)
    }

}
