/*
 * Maps a non-numeric seat number to a SeatType.Space by looking it up in BusSpaceType, with null
 * looked up as an empty string.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.payload.service.SeatPayload
import ru.cybenia.app.domain.model.variant.bus.SeatType

object BusSpaceSeatMapper: (SeatPayload) -> SeatType {
    override fun invoke(value: SeatPayload): SeatType {
        val space = SeatType.Space.BusSpaceType.get(value.seatNumber ?: "")
        return SeatType.Space(space)
    }
}
