/*
 * Converts one airport list payload into an AirportLite. No field is left null: missing ids become
 * 0 and missing IATA code or name become an empty string.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.AirportListLiteResponse
import ru.cybenia.app.domain.model.AirportLite

object AirportLiteMapper : (AirportListLiteResponse.AirportPayload) -> AirportLite {
    override fun invoke(payload: AirportListLiteResponse.AirportPayload): AirportLite =
        AirportLite(
            id = payload.id ?: 0,
            pId = payload.pId ?: 0,
            countryId = payload.cId ?: 0,
            iata = payload.iata ?: "",
            name = payload.name ?: "",
        )
}
