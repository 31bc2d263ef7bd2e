package app.mapper

import android.net.Uri

import app.flow.roundToTwoDecimals

import app.update.parseLocalDateTime
import app.update.parseLocalTime

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDateTime

import ru.cybenia.app.data.network.model.response.BusVariantResponse
import ru.cybenia.app.data.network.model.response.HotelDetailsResponse
import ru.cybenia.app.data.network.model.response.HotelSearchResultsResponse
import ru.cybenia.app.data.network.model.response.HotelStartSearchResponse
import ru.cybenia.app.data.network.model.response.TransferVariantResponse
import ru.cybenia.app.data.network.model.response.payload.BusTariffPayload
import ru.cybenia.app.data.network.model.response.payload.service.ServiceBusFacilities
import ru.cybenia.app.domain.model.variant.BusVariant
import ru.cybenia.app.domain.model.variant.bus.BusFacility
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.domain.model.variant.hotel.HotelImage
import ru.cybenia.app.domain.model.variant.hotel.HotelPagingInfo
import ru.cybenia.app.domain.model.variant.hotel.HotelRoomGroup
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant

private object HotelStartSearchMapper : Mapper<HotelStartSearchResponse, HotelPagingInfo> {
    override fun invoke(response: HotelStartSearchResponse): HotelPagingInfo {
        // Throws NullPointerException when the response has no result, so a failed start-search
        // reply surfaces as an exception rather than an empty HotelPagingInfo.
        val result = response.result!!
        return HotelPagingInfo(
            finished = result.result,
            searchId = result.requestId,
            count = result.hotelsTotal,
        )
    }
}

private object HotelSearchResultsMapper :
    Mapper<HotelSearchResultsResponse, Pair<List<HotelVariant>, Boolean>> {
    override fun invoke(response: HotelSearchResultsResponse): Pair<List<HotelVariant>, Boolean> {

        // Restrictions are mapped once for the whole page and then split per hotel below, instead
        // of being remapped for every hotel.
        val travelPolicies = if (response.result?.alleVo != null) {
            response.result.alleVo.map { alleVoRestrictionMapper(it) }
        } else emptyList()

        // A missing result or result list gives an empty hotel list, not an error.
        val result = response.result?.resultList?.map { hotelVariantPayload ->
            HotelVariant(
                id = hotelVariantPayload.id,
                name = hotelVariantPayload.name,
                country = hotelVariantPayload.country,
                city = hotelVariantPayload.city,
                address = hotelVariantPayload.address,
                latitude = hotelVariantPayload.latitude.toDouble(),
                longitude = hotelVariantPayload.longitude.toDouble(),
                imageUri = Uri.parse(hotelVariantPayload.thumbnail),
                starRating = hotelVariantPayload.starRating,
                rating = HotelVariant.Rating(
                    ratingTotal = BigDecimal(hotelVariantPayload.ratingTotal).setScale(1, RoundingMode.HALF_UP),
                    ratingVerbose = hotelVariantPayload.ratingVerbose,
                ),
                summaryAmenities = amenityIndexMapper(hotelVariantPayload.amenitiesIndex),
                price = roundToTwoDecimals(hotelVariantPayload.price),
                travelPolicies = travelPolicies.filter { r -> r.variantId == hotelVariantPayload.variantId },
                isCorporate = hotelVariantPayload.isCorporate ?: false,
                isMeal = hotelVariantPayload.hasMeal ?: false,
                isRecommended = hotelVariantPayload.isRecommended ?: false,
                isFavorite = hotelVariantPayload.isFavorite ?: false,
                isOnlineConfirm = hotelVariantPayload.hasOnlineConfirmation ?: false,
                amenitiesIcon = hotelVariantPayload.amenities?.map { amenity ->
                    HotelVariant.SearchHotelAmenity.get(amenity.code)
                }.orEmpty(),
            )
        } ?: listOf()

        // The second element is the hasData flag, and it is false whenever the result is missing.
        // An empty list with true therefore differs from a reply with no result at all.
        return Pair(result, response.result?.hasData ?: false)
    }
}

/**
 * Every missing field falls back to zero, an empty string or false, so a sparse details reply
 * still yields a HotelVariant. Zero ids and empty names are only defaults, not real values. The
 * search-only flags and amenity icons are always false or empty here.
 */
private object HotelDetailsMapper : Mapper<HotelDetailsResponse, HotelVariant> {
    override fun invoke(response: HotelDetailsResponse): HotelVariant {
        val hotel = response.result.hotel
        // Stays null when the reply has no alleVo; each room then gets an empty restriction
        // list through orEmpty below.
        val travelPolicies = response.result.alleVo?.map { alleVoRestrictionMapper(it) }
        // Coordinates become null rather than zero when missing or unparsable, so an unknown
        // position is never placed at 0,0.
        return HotelVariant(
            id = hotel.id?.toLong() ?: 0L,
            name = hotel.name.orEmpty(),
            country = hotel.country.orEmpty(),
            city = hotel.city.orEmpty(),
            address = hotel.address.orEmpty(),
            latitude = hotel.latitude?.toDoubleOrNull(),
            longitude = hotel.longitude?.toDoubleOrNull(),
            imageUri = Uri.parse(hotel.thumbnail.orEmpty()),
            starRating = hotel.starRating ?: 0,
            rating = HotelVariant.Rating(
                ratingTotal = BigDecimal(hotel.ratingTotal?.toDouble() ?: 0.0).setScale(
                    1,
                    RoundingMode.HALF_UP
                ),
                ratingVerbose = hotel.ratingVerbose.orEmpty(),
            ),
            summaryAmenities = amenityIndexMapper(hotel.amenityIndex ?: "0"),
            isCorporate = false,
            isMeal = false,
            isRecommended = false,
            isFavorite = false,
            isOnlineConfirm = false,
            amenitiesIcon = emptyList(),
            details = HotelVariant.Details(
                countryCode = hotel.countryCode.orEmpty(),
                regionId = hotel.regionId?.toLong() ?: 0L,
                description = hotel.description.orEmpty(),
                checkInTime = hotel.checkInTime.parseLocalTime(),
                checkOutTime = hotel.checkOutTime.parseLocalTime(),
                email = hotel.email.orEmpty(),
                phone = hotel.phone.orEmpty(),
                images = hotel.images?.image?.map(hotelImagePayloadMapper).orEmpty(),
                roomGroups = response.result.roomGroups?.map { roomGroup ->
                    val rooms = roomGroup.rooms?.map(aviaAlleVoMapper)
                        ?.map { roomPayload ->
                            roomPayload.copy(
                                alleVo = travelPolicies.orEmpty()
                                    .filter { res -> res.variantId == roomPayload.id }
                            )
                        }
                    // A group with no rooms is kept, with an empty rooms list, rather than
                    // dropped.
                    HotelRoomGroup(
                        groupName = roomGroup.groupName.orEmpty(),
                        groupCode = roomGroup.groupCode.orEmpty(),
                        rooms = rooms.orEmpty(),
                    )
                }.orEmpty(),
            ),
        )
    }
}

/**
 * Missing ids and sizes default to 0, so 0 cannot be told apart from an absent value.
 */
private object HotelImageMapper : Mapper<HotelDetailsResponse.Result.RoomImagePayload, HotelImage> {
    override fun invoke(
        response: HotelDetailsResponse.Result.RoomImagePayload,
    ): HotelImage = HotelImage(
        imageId = response.imageId ?: 0L,
        hotelId = response.hotelId ?: 0L,
        url = response.url.orEmpty(),
        width = response.width ?: 0,
        height = response.height ?: 0,
    )
}

/**
 * Only the first direction is mapped; any further directions in the reply are ignored. A missing
 * result, no directions or no variants all give an empty list.
 */
private object BusVariantsMapper : Mapper<BusVariantResponse, List<BusVariant>> {
    override fun invoke(response: BusVariantResponse): List<BusVariant> {
        // Unparsed or missing dates become LocalDateTime.MIN, and a missing duration becomes zero
        // minutes. Consumers must treat MIN as "unknown" before comparing or formatting dates.
        return response.result?.directions?.firstOrNull()?.variants?.map {
            BusVariant(
                variantId = it.variantId.orEmpty(),
                departurePlace = busPlaceMapper(
                    Pair(
                        it.from.orEmpty(),
                        it.fromAddress.orEmpty()
                    )
                ),
                arrivalPlace = busPlaceMapper(
                    Pair(
                        it.to.orEmpty(),
                        it.toAddress.orEmpty()
                    )
                ),
                departureDate = it.departureDate?.parseLocalDateTime(false) ?: LocalDateTime.MIN,
                arrivalDate = it.arrivalDate?.parseLocalDateTime(false) ?: LocalDateTime.MIN,
                duration = Duration.ofMinutes(it.duration ?: 0L),
                raceName = it.raceName.orEmpty(),
                raceNumber = it.raceNumber.orEmpty(),
                price = it.cost?.let { cost -> roundToTwoDecimals(cost) } ?: BigDecimal.ZERO,
                placeSelectFee = it.placeSelectFee?.let { fee -> roundToTwoDecimals(fee) } ?: BigDecimal.ZERO,
                carrier = it.carrier.orEmpty(),
                maxAvailablePlaces = it.freePlacesQuantity ?: 0,
                busModel = it.busModel.orEmpty(),
                maxPassengers = it.allowedMaxPassengers ?: 0,
                additionalInfo = it.additionalInfo.orEmpty(),
            )
        }.orEmpty()
    }
}

/**
 * Only facilities that are present and active are listed. The output order follows the checks
 * below, not the order in the payload. A null description becomes an empty string.
 */
private object BusFacilitiesMapper : Mapper<ServiceBusFacilities, List<BusFacility>> {
    override fun invoke(response: ServiceBusFacilities): List<BusFacility> = buildList {
        if (response.eTicket?.active == true) {
            add(BusFacility.ETicket(response.eTicket?.description.orEmpty()))
        }
        if (response.documents?.active == true) {
            add(BusFacility.Documents(response.documents?.description.orEmpty()))
        }
        if (response.conditioner?.active == true) {
            add(BusFacility.Conditioner(response.conditioner?.description.orEmpty()))
        }
        if (response.tv?.active == true) {
            add(BusFacility.TV(response.tv?.description.orEmpty()))
        }
        if (response.flipSeat?.active == true) {
            add(BusFacility.FlipSeat(response.flipSeat?.description.orEmpty()))
        }
        if (response.seatPower?.active == true) {
            add(BusFacility.SeatPower(response.seatPower?.description.orEmpty()))
        }
        if (response.personalLight?.active == true) {
            add(BusFacility.PersonalLight(response.personalLight?.description.orEmpty()))
        }
        if (response.requiresPrintedTicket?.active == true) {
            add(
                BusFacility.RequiresPrintedTicket(
                    response.requiresPrintedTicket?.description.orEmpty()
                )
            )
        }
        if (response.transitRide?.active == true) {
            add(BusFacility.TransitRide(response.transitRide?.description.orEmpty()))
        }
        if (response.wifi?.active == true) {
            add(BusFacility.WiFi(response.wifi?.description.orEmpty()))
        }
    }
}

/**
 * A missing price becomes BigDecimal.ZERO, which makes an unpriced tariff look free. Missing ages
 * default to 0, so ageFrom = 0 and ageTo = 0 can mean either "no limits given" or a real 0..0
 * range.
 */
private object BusTariffMapper :
    Mapper<BusTariffPayload, BusPlaces.BusTariff> {
    override fun invoke(
        response: BusTariffPayload,
    ): BusPlaces.BusTariff = BusPlaces.BusTariff(
        tariffId = response.tariffId.orEmpty(),
        tariffName = response.tariffName.orEmpty(),
        tariffType = response.tariffType.orEmpty(),
        tariffPrice = response.tariffPrice?.let { roundToTwoDecimals(it) } ?: BigDecimal.ZERO,
        isMain = response.isMain ?: false,
        ageFrom = response.ageFrom ?: 0,
        ageTo = response.ageTo ?: 0,
    )
}

/**
 * Missing id and capacity default to 0, and missing texts to empty strings.
 */
private object TransferCarClassMapper :
    Mapper<TransferVariantResponse.CarClassPayload, TransferVariant.CarClass> {
    override fun invoke(
        response: TransferVariantResponse.CarClassPayload,
    ): TransferVariant.CarClass = TransferVariant.CarClass(
        id = response.carClassId ?: 0L,
        title = response.title.orEmpty(),
        models = response.models.orEmpty(),
        photo = response.photo.orEmpty(),
        capacity = response.capacity ?: 0,
    )
}
