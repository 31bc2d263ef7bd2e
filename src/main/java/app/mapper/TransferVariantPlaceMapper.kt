package app.mapper

import ru.cybenia.app.data.network.model.response.TransferVariantResponse
import ru.cybenia.app.domain.model.variant.transfer.TransferVariantPlace

object TransferVariantPlaceMapper : (TransferVariantResponse.TransferVariantPlacePayload) -> TransferVariantPlace {

    override fun invoke(value: TransferVariantResponse.TransferVariantPlacePayload): TransferVariantPlace {
        // Places are built with an empty declension list. A missing id or type becomes 0 and missing
        // titles become "".
        return TransferVariantPlace(
            placeId = value.placeId ?: 0,
            title = value.title ?: "",
            type = TransferVariantPlace.TransferVariantType[value.type ?: 0],
            typeTitle = value.typeTitle ?: "",
            declensionTitles = emptyList()
        )
    }
}
