/*
 * Maps a transfer variant payload to a TransferVariant, delegating the car class to
 * TransferCarClassMapper and both places to TransferVariantPlaceMapper. Missing ids, times, type
 * and prices become 0, a missing special flag becomes false, and a missing car class becomes
 * TransferVariant.CarClass.generateEmpty().
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.TransferVariantResponse
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant
import ru.cybenia.app.domain.model.variant.transfer.TransferVariantPlace
import java.math.BigDecimal

object TransferVariantMapper : (TransferVariantResponse.TransferVariantPayload) -> TransferVariant {

    override fun invoke(value: TransferVariantResponse.TransferVariantPayload): TransferVariant {
        val variantId: Long = value.variantId ?: 0
        val serviceId: Long = value.serviceId ?: 0
        // Both prices are built from the value's toString text, so the BigDecimal takes exactly
        // the digits that text shows.
        val price: BigDecimal = value.price?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        val priceRub: BigDecimal = value.priceRub?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        val carClass: TransferVariant.CarClass = value.carClass?.let { TransferCarClassMapper(it) } ?: TransferVariant.CarClass.generateEmpty()
        val cancellationTime: Int = value.cancellationTime?.toInt() ?: 0
        val allowableTime: Int = value.allowableTime ?: 0
        val type: Int = value.type ?: 0
        val isSpecial: Boolean = value.isSpecial ?: false
        val minimumDuration: Int = value.minimumDuration?.toInt() ?: 0
        // startPlace and finishPlace are required: the !! throws NullPointerException when either
        // is missing, so the payload must carry both. Each place comes back with an empty
        // declension list.
        val startPlace: TransferVariantPlace = TransferVariantPlaceMapper(value.startPlace!!)
        val finishPlace: TransferVariantPlace = TransferVariantPlaceMapper(value.finishPlace!!)

        return TransferVariant(
            variantId = variantId,
            serviceId = serviceId,
            price = price,
            priceRub = priceRub,
            carClass = carClass,
            cancellationTime = cancellationTime,
            allowableTime = allowableTime,
            type = type,
            isSpecial = isSpecial,
            minimumDuration = minimumDuration,
            startPlace = startPlace,
            finishPlace = finishPlace
        )
    }
}
