/*
 * Maps a hotel image from a details reply to a HotelImage, converting both ids to Long; missing
 * ids and sizes become 0, and a missing URL becomes an empty string.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.HotelDetailsResponse
import ru.cybenia.app.domain.model.variant.hotel.HotelImage

/** The hotel's own images in a details reply. */
object HotelImageMappers {
    object HotelImageMapper : (HotelDetailsResponse.Result.Hotel.Images.Image) -> HotelImage {
        override fun invoke(image: HotelDetailsResponse.Result.Hotel.Images.Image): HotelImage {
            return HotelImage(
                image.imagesId?.toLong() ?: 0L,
                image.hotelId?.toLong() ?: 0L,
                image.url ?: "",
                image.width ?: 0,
                image.height ?: 0)
        }
    }
}
