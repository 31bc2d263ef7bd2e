package app.hotel.variantlist

import ru.cybenia.app.domain.model.variant.hotel.HotelFilterRepository
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant

/** Names the hotel list presenter calls for the view commands, repository setters and the map's variant list. */
fun HotelResultsView.openHotel(tripId: Long, variantId: Long, requestId: Long, filter: HotelSearchFilter, singleHotel: Boolean) =
    openHotelSearch(tripId, variantId, requestId, filter, singleHotel)

fun HotelResultsView.showHotels(filter: HotelSearchFilter, detailedFilter: HotelDetailedFilter, hotels: List<HotelVariant>) =
    showFilteredVariants(filter, detailedFilter, hotels)

fun HotelResultsView.hideLoading() = hideProgress()

fun HotelResultsView.hideLoadingNextPage() = hideProgress()

fun HotelFilterRepository.setMapHotels(hotels: List<HotelVariant>) {
    mapHotels = hotels
}

fun HotelFilterRepository.setHasMore(value: Boolean) {
    hasMore = value
}

/** The map gets the cheapest variant of every hotel; its own price, star and distance filters run in the map presenter. */
fun HotelVariantProcessor.filterForMap(hotels: List<HotelVariant>): List<HotelVariant> = copyList(hotels)
