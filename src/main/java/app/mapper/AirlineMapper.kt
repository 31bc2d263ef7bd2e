/*
 * Converts one airline payload into the domain Airline, copying id, code and name as they are and
 * deriving the lowcoster flag through isOne().
 */
package app.mapper

import app.flow.isOne
import ru.cybenia.app.data.network.model.response.AirlineListResponse
import ru.cybenia.app.domain.model.Airline

object AirlineMapper : (AirlineListResponse.AirlinePayload) -> Airline {

    override fun invoke(payload: AirlineListResponse.AirlinePayload): Airline {
        return Airline(
            id = payload.id,
            code = payload.code,
            name = payload.name,
            isLowcoster = payload.isLowcoster.isOne(),
        )
    }
}
