/*
 * Builds a SeatType.Seat from a seat payload, carrying its select fee as the surcharge and its
 * selectable flag as availability.
 */
package app.mapper

import app.flow.roundToTwoDecimals
import ru.cybenia.app.data.network.model.response.payload.service.SeatPayload
import ru.cybenia.app.domain.model.variant.bus.SeatType
import java.math.BigDecimal

object BusSeatMapper: (SeatPayload) -> SeatType {

    override fun invoke(value: SeatPayload): SeatType {
        // A null number, or one that does not fit Int.toIntOrNull (such as "99999999999"), gives
        // seat 0.
        val num = value.seatNumber?.toIntOrNull() ?: 0
        val isAvailable = value.selectable ?: false
        val surcharge = value.selectFee?.roundToTwoDecimals() ?: BigDecimal.ZERO
        return SeatType.Seat(num, surcharge, isAvailable)
    }
}
