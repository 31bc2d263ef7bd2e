package app.mapper

import ru.cybenia.app.data.network.model.response.payload.HotelImagePayload
import ru.cybenia.app.domain.model.variant.hotel.HotelImage

object HotelImagePayloadMapper : Function1<HotelImagePayload, HotelImage> {
    /**
     * Copies fields one to one. No defaults are supplied for missing
     * values.
     */
    override fun invoke(payload: HotelImagePayload): HotelImage {
        return HotelImage(
            id = payload.id,
            hotelId = payload.hotelId,
            imageUrl = payload.imageUrl,
            width = payload.width,
            height = payload.height
        )
    }
}
