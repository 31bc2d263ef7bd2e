/*
 * Dispatches a seat payload by its seat number: an all-digit number goes to BusSeatMapper, the
 * literal "w" to SeatType.Wheel.INSTANCE, and anything else to BusSpaceSeatMapper.
 */
package app.mapper

import android.text.TextUtils
import ru.cybenia.app.data.network.model.response.payload.service.SeatPayload
import ru.cybenia.app.domain.model.variant.bus.SeatType

object BusSeatTypeMapper: (SeatPayload) -> SeatType {
    override fun invoke(value: SeatPayload): SeatType {
        val seatInfo = when {
            // A null number is tested as "", which isDigitsOnly accepts, so it reaches
            // BusSeatMapper.
            TextUtils.isDigitsOnly(value.seatNumber ?: "") -> BusSeatMapper(value)
            value.seatNumber == "w" -> SeatType.Wheel.INSTANCE
            else -> BusSpaceSeatMapper(value)
        }
        return seatInfo
    }
}
