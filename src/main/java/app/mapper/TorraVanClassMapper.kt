/*
 * Maps one train variant class payload to a TorraVanClass; TrainVariantsMapper calls it for each
 * entry of a variant's classes list.
 */
package app.mapper

import app.flow.roundToTwoDecimals
import ru.cybenia.app.data.network.model.response.payload.variant.TorraVanPayload
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.variant.train.TorraVan

internal object TorraVanClassMapper : (TorraVanPayload.VariantClass) -> TorraVan.TorraVanClass {

    override fun invoke(value: TorraVanPayload.VariantClass): TorraVan.TorraVanClass {
        val carriegeClass = CarriageClass.get(value.type)
        // Both price and maxPrice go through roundToTwoDecimals before they are stored.
        val price = value.price.roundToTwoDecimals()
        val maxPrice = value.maxPrice.roundToTwoDecimals()
        // The payload's totalPlaces is stored under the name seatsAvailable.
        val totalPlaces = value.totalPlaces
        // The payload's classTypeId is passed on as is.
        val classTypeId = value.classTypeId
        return TorraVan.TorraVanClass(
            type = carriegeClass,
            price = price,
            maxPrice = maxPrice,
            seatsAvailable = totalPlaces,
            classTypeId = classTypeId
        )
    }
}
