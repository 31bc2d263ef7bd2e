/*
 * Maps a bus cancellation-amount reply to a BusCancelAmount, with TicketPayloadMapper converting
 * each ticket. Missing ids become 0, a missing partial-return flag becomes false and a missing
 * ticket list becomes empty.
 */
package app.mapper

import app.flow.roundToTwoDecimals
import java.math.BigDecimal
import ru.cybenia.app.data.network.model.request.bus.TicketPayload
import ru.cybenia.app.data.network.model.response.BusCancelAmountResponse
import ru.cybenia.app.domain.model.service.BusCancelAmount

    object BusCancelAmountMapper : (BusCancelAmountResponse) -> BusCancelAmount {
        override fun invoke(response: BusCancelAmountResponse): BusCancelAmount {
            // A null result gives a BusCancelAmount with zero ids and no tickets instead of
            // failing.
            return BusCancelAmount(
                response.result?.serviceId ?: 0L,
                response.result?.orderId ?: 0L,
                response.result?.ablePartialReturning ?: false,
                response.result?.tickets?.map { TicketPayloadMapper.invoke(it) }?:emptyList())
        }
    }
    object TicketPayloadMapper : (TicketPayload) -> BusCancelAmount.CancelTicket {
        override fun invoke(payload: TicketPayload): BusCancelAmount.CancelTicket {
            // Penalty, return amount and fee are rounded to two decimals when present, otherwise
            // zero.
            return BusCancelAmount.CancelTicket(
                payload.id?:0L,
                payload.penalty?.roundToTwoDecimals() ?: BigDecimal.ZERO,
                payload.returnAmount?.roundToTwoDecimals() ?: BigDecimal.ZERO,
                payload.returnFee?.roundToTwoDecimals() ?: BigDecimal.ZERO
            )
        }
    }
