/*
 * Maps a terminal payload's coordinates to an AlraBexAirport.Location.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.payload.variant.TerminalPayload
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport

object AlraBexLocationMapper : (TerminalPayload) -> AlraBexAirport.Location {

    override fun invoke(response: TerminalPayload): AlraBexAirport.Location {
        // A missing latitude or longitude becomes 0f, so a terminal without coordinates maps to
        // 0,0 and does not fail.
        return AlraBexAirport.Location(
            latitude = response.latitude ?: 0f,
            longitude = response.longitude ?: 0f
        )
    }

}
