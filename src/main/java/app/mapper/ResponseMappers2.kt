/*
 * Turns network response payloads for hotels, buses, transfers, flights and CyroNor fares into
 * domain models. Private Mapper objects do the per-type work. VariantMappers exposes them as
 * function-typed @JvmField fields, together with lambda mappers for bus places, CyroNor fares and
 * avia variants and fares. Many mappers replace a null field with a default such as 0, false, an
 * empty string, an empty list or BigDecimal.ZERO, while a few assert with !! and throw instead.
 * AlleVo restrictions are mapped once per response and then handed to each hotel, room or fare
 * whose variant id matches.
 */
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
import app.flow.isOne
import app.flow.nullIfBlank
import app.util.parseDate
import app.mapper.VariantMappers.busPlaceMapper
import ru.cybenia.app.data.network.model.response.CyroNorFareResponse
import ru.cybenia.app.data.network.model.response.AviaFareVariantsResponse
import ru.cybenia.app.data.network.model.response.BusPlacesResponse
import ru.cybenia.app.data.network.model.response.payload.service.SeatPayload
import ru.cybenia.app.data.network.model.response.payload.variant.AviaVariantPayload
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.variant.cyronor.CyroNorFareDetails
import ru.cybenia.app.domain.model.variant.avia.AviaFare
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment
import ru.cybenia.app.domain.model.variant.bus.SeatType
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

/**
 * Builds the paging handle from the start-search reply, copying the result flag, the request id
 * and the hotel count unchanged.
 */
private object HotelStartSearchMapper : Mapper<HotelStartSearchResponse, HotelPagingInfo> {
    override fun invoke(response: HotelStartSearchResponse): HotelPagingInfo {
        // The !! throws NullPointerException when the reply has no result, so a failed start
        // search surfaces as an exception rather than as empty paging info.
        val result = response.result!!
        return HotelPagingInfo(
            result = result.result,
            pagingRequestId = result.requestId,
            hotelsTotal = result.hotelsTotal,
        )
    }
}

/**
 * Maps one page of hotel search results to the hotels plus a flag taken from hasData. A reply with
 * no result, or no result list, gives an empty list paired with false.
 */
private object HotelSearchResultsMapper :
    Mapper<HotelSearchResultsResponse, Pair<List<HotelVariant>, Boolean>> {
    override fun invoke(response: HotelSearchResultsResponse): Pair<List<HotelVariant>, Boolean> {

        // Restrictions are mapped once for the whole page, and each hotel later keeps only those
        // whose variantId equals its own variantId. Without alleVo every hotel gets an empty
        // restriction list.
        val travelPolicies = if (response.result?.alleVo != null) {
            // The smart cast on result.alleVo works because the null check just above reads the
            // same property.
            response.result.alleVo.map { AlleVoRestrictionMapper.INSTANCE.invoke(it) as AlleVoRestriction }
        } else emptyList()

        // Latitude, longitude and price are converted without null fallbacks, unlike the boolean
        // flags, which become false when null. The rating is scaled to one decimal with HALF_UP,
        // so a total of 8.25 becomes 8.3. Amenity codes are each looked up through
        // SearchHotelAmenity.get, and a null amenity list becomes empty.
        val result = response.result?.resultList?.map { hotelVariantPayload ->
            HotelVariant(
                id = hotelVariantPayload.id,
                name = hotelVariantPayload.name,
                country = hotelVariantPayload.country,
                city = hotelVariantPayload.city,
                address = hotelVariantPayload.address,
                latitude = hotelVariantPayload.latitude.toDouble(),
                longitude = hotelVariantPayload.longitude.toDouble(),
                thumbnailUrl = Uri.parse(hotelVariantPayload.thumbnail),
                stars = hotelVariantPayload.starRating,
                rating = HotelVariant.Rating(
                    value = BigDecimal.valueOf(hotelVariantPayload.ratingTotal).setScale(1, RoundingMode.HALF_UP),
                    description = hotelVariantPayload.ratingVerbose,
                ),
                amenities = HotelAmenityListMapper(hotelVariantPayload.amenitiesIndex),
                totalPrice = roundToTwoDecimals(hotelVariantPayload.price),
                alleVoRestrictions = travelPolicies.filter { r -> r.variantId == hotelVariantPayload.variantId },
                isCorporate = hotelVariantPayload.isCorporate ?: false,
                hasMeal = hotelVariantPayload.hasMeal ?: false,
                isRecommended = hotelVariantPayload.isRecommended ?: false,
                isFavorite = hotelVariantPayload.isFavorite ?: false,
                hasOnlineConfirmation = hotelVariantPayload.hasOnlineConfirmation ?: false,
                hotelAmenity = hotelVariantPayload.amenities?.map { amenity ->
                    HotelVariant.SearchHotelAmenity.get(amenity.code)
                }.orEmpty(),
            )
        } ?: listOf()

        // Callers get the hotels first and the hasData flag second.
        return Pair(result, response.result?.hasData ?: false)
    }
}

private object HotelDetailsMapper : Mapper<HotelDetailsResponse, HotelVariant> {
    override fun invoke(response: HotelDetailsResponse): HotelVariant {
        // result and hotel are read without null checks, so the detail reply is expected to always
        // carry both.
        val hotel = response.result.hotel
        // Stays null when the reply has no alleVo; each room then gets an empty restriction
        // list through orEmpty below.
        val travelPolicies = response.result.alleVo?.map { AlleVoRestrictionMapper.INSTANCE.invoke(it) as AlleVoRestriction }
        // The rating passes through the Float's string form before BigDecimal. A stored 7.45f
        // therefore becomes "7.45" and rounds HALF_UP to 7.5, whereas the float's exact binary
        // value, just under 7.45, would round to 7.4. A missing rating gives 0.0. A missing
        // amenity index is replaced by "0" before HotelAmenityListMapper sees it.
        return HotelVariant(
            id = hotel.id?.toLong() ?: 0L,
            name = hotel.name.orEmpty(),
            country = hotel.country.orEmpty(),
            city = hotel.city.orEmpty(),
            address = hotel.address.orEmpty(),
            latitude = hotel.latitude?.toDoubleOrNull(),
            longitude = hotel.longitude?.toDoubleOrNull(),
            thumbnailUrl = Uri.parse(hotel.thumbnail.orEmpty()),
            stars = hotel.starRating ?: 0,
            rating = HotelVariant.Rating(
                value = BigDecimal((hotel.ratingTotal ?: 0f).toString()).setScale(
                    1,
                    RoundingMode.HALF_UP
                ),
                description = hotel.ratingVerbose.orEmpty(),
            ),
            amenities = HotelAmenityListMapper(hotel.amenityIndex ?: "0"),
            isCorporate = false,
            hasMeal = false,
            isRecommended = false,
            isFavorite = false,
            hasOnlineConfirmation = false,
            hotelAmenity = emptyList(),
            details = HotelVariant.Details(
                countryCode = hotel.countryCode.orEmpty(),
                cityId = hotel.regionId?.toLong() ?: 0L,
                description = hotel.description.orEmpty(),
                checkInTime = hotel.checkInTime.parseLocalTime(),
                checkOutTime = hotel.checkOutTime.parseLocalTime(),
                email = hotel.email.orEmpty(),
                phone = hotel.phone.orEmpty(),
                images = hotel.images?.image?.map(HotelImageMappers.HotelImageMapper).orEmpty(),
                roomsGroup = response.result.roomGroups?.map { roomGroup ->
                    val rooms = roomGroup.rooms?.map(HotelRoomMapper)
                        ?.map { roomPayload ->
                            roomPayload.copy(
                                alleVoRestrictions = travelPolicies.orEmpty()
                                    .filter { res -> res.variantId == roomPayload.id }
                            )
                        }
                    // Each room is first mapped by HotelRoomMapper and then copied with the
                    // restrictions whose variantId equals the room id, so restriction matching
                    // here is per room, not per hotel. A group without rooms keeps an empty list,
                    // and a reply without room groups gives no groups.
                    HotelRoomGroup(
                        groupName = roomGroup.groupName.orEmpty(),
                        groupType = roomGroup.groupCode.orEmpty(),
                        rooms = rooms.orEmpty(),
                    )
                }.orEmpty(),
            ),
        )
    }
}

/**
 * Maps one image payload, defaulting missing ids and sizes to 0 and a missing url to an empty
 * string.
 */
object HotelImageMapper : Mapper<HotelDetailsResponse.Result.RoomImagePayload, HotelImage> {
    override fun invoke(
        response: HotelDetailsResponse.Result.RoomImagePayload,
    ): HotelImage = HotelImage(
        id = response.imageId ?: 0L,
        hotelId = response.hotelId ?: 0L,
        imageUrl = response.url.orEmpty(),
        width = response.width ?: 0,
        height = response.height ?: 0,
    )
}

/**
 * Maps bus search variants to BusVariant values, filling each missing field with a default.
 * Missing dates become LocalDateTime.MIN, a missing duration becomes zero minutes, and missing
 * cost or seat-selection fee becomes BigDecimal.ZERO. Present amounts go through
 * roundToTwoDecimals.
 */
private object BusVariantsMapper : Mapper<BusVariantResponse, List<BusVariant>> {
    override fun invoke(response: BusVariantResponse): List<BusVariant> {
        // Only the first direction is read, and variants in any later direction are dropped. A
        // missing result, empty directions or missing variants all yield an empty list.
        return response.result?.directions?.firstOrNull()?.variants?.map {
            // Both endpoints go through busPlaceMapper with the place name first and the address
            // second. A duration of 90 becomes Duration.ofMinutes(90), that is 1 h 30 min.
            BusVariant(
                variantId = it.variantId.orEmpty(),
                from = busPlaceMapper(
                    Pair(
                        it.from.orEmpty(),
                        it.fromAddress.orEmpty()
                    )
                ),
                to = busPlaceMapper(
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
                cost = it.cost?.let { cost -> roundToTwoDecimals(cost) } ?: BigDecimal.ZERO,
                placeSelectFee = it.placeSelectFee?.let { fee -> roundToTwoDecimals(fee) } ?: BigDecimal.ZERO,
                carrier = it.carrier.orEmpty(),
                placesQuantity = it.freePlacesQuantity ?: 0,
                busModel = it.busModel.orEmpty(),
                maxAllowedPassengers = it.allowedMaxPassengers ?: 0,
                additionalInfo = it.additionalInfo.orEmpty(),
            )
        }.orEmpty()
    }
}

/**
 * Collects the facilities a bus offers, checking ten facility entries in a fixed order, so the
 * output list keeps that order.
 */
private object BusFacilitiesMapper : Mapper<ServiceBusFacilities, List<BusFacility>> {
    override fun invoke(response: ServiceBusFacilities): List<BusFacility> = buildList {
        // The comparison with true skips an entry that is absent, whose active flag is null, or
        // whose active flag is false. Only active entries are added, each with its description or
        // an empty string.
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
 * Maps one tariff payload, with empty strings, false, 0 and BigDecimal.ZERO for missing values. A
 * present price is rounded through roundToTwoDecimals.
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
 * Maps one transfer car class, defaulting a missing id or capacity to 0 and missing text and model
 * values to empty.
 */
object TransferCarClassMapper :
    Mapper<TransferVariantResponse.CarClassPayload, TransferVariant.CarClass> {
    override fun invoke(
        response: TransferVariantResponse.CarClassPayload,
    ): TransferVariant.CarClass = TransferVariant.CarClass(
        carClassId = response.carClassId ?: 0L,
        title = response.title.orEmpty(),
        models = response.models.orEmpty(),
        photo = response.photo.orEmpty(),
        capacity = response.capacity ?: 0,
    )
}

object VariantMappers {

    @JvmField val busVariantsMapper: (BusVariantResponse) -> List<BusVariant> = BusVariantsMapper
    @JvmField val startSearchMapper: (HotelStartSearchResponse) -> HotelPagingInfo = HotelStartSearchMapper
    @JvmField val searchResultsMapper: (HotelSearchResultsResponse) -> Pair<List<HotelVariant>, Boolean> = HotelSearchResultsMapper
    @JvmField val hotelDetailsMapper: (HotelDetailsResponse) -> HotelVariant = HotelDetailsMapper
    /**
     * The lambda wrapper matters because object properties initialize in declaration order.
     * Assigning mappers directly here would read it before it is set, while the lambda reads it
     * only when called.
     */
    @JvmField val cyroNorFareMapper: (CyroNorFareResponse) -> List<CyroNorFareDetails> = { mappers(it) }

    /**
     * Builds a BusPlaces layout from the seat-map reply, and a null result gives four empty lists.
     * The flat seats list keeps only the values busSeatMapper returns as SeatType.Seat. The scheme
     * keeps every entry of each row, wrapping each seatTypeMapper result in a BusSeat, so spaces
     * and special places still hold their positions in the row.
     */
    @JvmField
    val busPlacesMapper = { response: BusPlacesResponse ->
        val result = response.result
        val facilities = result?.facilities?.let { busFacilitiesMapper(it) } ?: emptyList()
        val seats = result?.seats?.map(busSeatMapper)?.filterIsInstance<SeatType.Seat>() ?: emptyList()
        val tariffs = result?.tariffs?.map(busTariffMapper) ?: emptyList()
        val rows = result?.scheme?.rows?.map { r ->
            val seatList = r.seats
                .map { s: SeatPayload -> BusPlaces.BusSeat(seatTypeMapper(s)) }
            // A row with three seat payloads becomes one Row holding three BusSeat values, in the
            // payload order.
            BusPlaces.Row(seatList)
        } ?: emptyList()
        BusPlaces(
            scheme = rows,
            seats = seats,
            tariffs = tariffs,
            facilities = facilities
        )
    }

    /**
     * Lists the present and active facilities, as BusFacilitiesMapper does.
     */
    @JvmField
    val busFacilitiesMapper: (ServiceBusFacilities) -> List<BusFacility> = { payload: ServiceBusFacilities ->
        BusFacilitiesMapper(payload)
    }

    /**
     * Per-tariff step used by busPlacesMapper, delegating to BusTariffMapper.
     */
    @JvmField
    val busTariffMapper =
        { t: BusTariffPayload -> BusTariffMapper(t) }

    /**
     * A numbered seat, the wheelchair place "w" or a space, as BusSeatTypeMapper decides.
     */
    @JvmField
    val seatTypeMapper =
        { seat: SeatPayload -> BusSeatTypeMapper(seat) }

    /**
     * Per-seat step for the flat seat list in busPlacesMapper; anything it returns other than
     * SeatType.Seat is filtered out there.
     */
    @JvmField
    val busSeatMapper =
        { seat: SeatPayload -> BusSeatMapper(seat) }

    /**
     * Pair order matters: first is the place name and second is the address, as BusVariantsMapper
     * builds them.
     */
    @JvmField
    val busPlaceMapper =
        { p: Pair<String, String> ->
            BusVariant.BusPlace(p.first, p.second)
        }

    /**
     * Maps each itemsMenu entry to fare details, with a missing id becoming 0 and a missing name
     * empty. The price goes through Kotlin's toBigDecimal, so it has no fallback value.
     */
    @JvmField
    val mappers: (CyroNorFareResponse) -> List<CyroNorFareDetails> = { response: CyroNorFareResponse ->
        response.result.itemsMenu
            .map { i ->
                CyroNorFareDetails(
                    id = i.id ?: 0,
                    name = i.name.orEmpty(),
                    price = i.price.toBigDecimal()
                )
            }
    }

    /**
     * Builds an AviaVariant positionally, so the argument order must match the constructor
     * exactly; swapping two BigDecimal or String arguments would still compile. A blank or
     * non-numeric discountId gives null. Direction and segment durations come from elapsedTime as
     * minutes, so 135 becomes 2 h 15 min. Missing transfers count as 0, and a missing direction
     * total becomes BigDecimal.ZERO; otherwise it is rounded to two decimals. Each segment class
     * is resolved through GarvaLinClass.get.
     */
    @JvmField
    val aviaVariantMapper =
        { response: AviaVariantPayload ->
            AviaVariant(
                response.variantId,
                response.realGds,
                response.validatingCarrier,
                response.validatingCarrierName,
                response.isCharter ?: false,
                response.isLowcost.isOne(),
                BigDecimal(response.total),
                BigDecimal(response.fee),
                BigDecimal(response.feeReturn),
                BigDecimal(response.fare),
                BigDecimal(response.tax),
                response.isInternationalTrip,
                response.hasLuggage.isOne(),
                response.hasBrandedFares,
                response.discountId.nullIfBlank()?.toLongOrNull(),
                response.lastTicketDate.parseLocalDateTime(false),
                response.directions.map { r ->
                    AviaVariantDirection(
                        r.variantId,
                        Duration.ofMinutes(r.elapsedTime.toLong()),
                        r.departureCityName,
                        r.departureAirport,
                        r.departureAirportName.orEmpty(),
                        r.departureDateTime.parseLocalDateTime(false),
                        r.arrivalCityName,
                        r.arrivalAirport,
                        r.arrivalAirportName.orEmpty(),
                        r.arrivalDateTime.parseLocalDateTime(false),
                        r.segments.map { s ->
                            AviaVariantSegment(
                                s.segmentId,
                                s.departureCityName,
                                s.departureAirportName,
                                s.departureAirport,
                                s.departureCountryCode,
                                s.departureDateTime.parseLocalDateTime(false),
                                s.operatingAirline,
                                s.operatingAirlineName,
                                s.validatingCarrier,
                                s.arrivalCityName,
                                s.arrivalAirportName,
                                s.arrivalAirport,
                                s.arrivalCountryCode,
                                s.arrivalDateTime.parseLocalDateTime(false),
                                Duration.ofMinutes(s.elapsedTime.toLong()),
                                s.marketingAirline,
                                s.marketingAirlineName,
                                s.flightNumber,
                                s.aircraftName,
                                GarvaLinClass.get(s.segmentClass),
                                s.weightLimitAdt,
                                s.weightLimitCnn,
                                s.weightLimitInf
                            )
                        },
                        r.totalTransfers ?: 0,
                        r.total?.roundToTwoDecimals() ?: BigDecimal.ZERO
                    )
                }
            )
        }

    /**
     * Throws if result is null, because of the `!!`. A missing alleVo gives an empty
     * restriction list, and then every fare gets no restrictions.
     */
    @JvmField
    val aviaFareMapper =
        { response: AviaFareVariantsResponse ->
            val restrictions = response.result!!.alleVo
                ?.map { AlleVoRestrictionMapper.INSTANCE.invoke(it) as AlleVoRestriction } ?: emptyList()
            response.result!!.variants.map { payload ->
                val segment = payload.directions.firstOrNull()?.segments?.firstOrNull()
                // Weight limits and both baggage blocks come only from the first segment of the
                // first direction; with no segment the limits are null and each baggage block gets
                // zeros, empty strings and false. Branded-fare values stay null without
                // brandedFare, and the rules link becomes a Uri only when present. Unlike
                // aviaVariantMapper, a non-numeric discountId gives 0 rather than null.
                // Restrictions are matched by comparing with the variant id as a string.
                AviaFare(
                    payload.variantId,
                    payload.realGds,
                    payload.validatingCarrier,
                    payload.validatingCarrierName,
                    BigDecimal(payload.total),
                    BigDecimal(payload.fee),
                    BigDecimal(payload.feeReturn),
                    BigDecimal(payload.fare),
                    BigDecimal(payload.tax),
                    payload.prices.map { it.roundToTwoDecimals() },
                    payload.resultCommission.roundToTwoDecimals(),
                    payload.resultAdtPriceFare.roundToTwoDecimals(),
                    payload.resultAdtPriceTax.roundToTwoDecimals(),
                    payload.resultAdtPriceTotal.roundToTwoDecimals(),
                    payload.resultChdPriceFare.roundToTwoDecimals(),
                    payload.resultChdPriceTax.roundToTwoDecimals(),
                    payload.resultChdPriceTotal.roundToTwoDecimals(),
                    payload.resultCnnPriceFare.roundToTwoDecimals(),
                    payload.resultCnnPriceTax.roundToTwoDecimals(),
                    payload.resultCnnPriceTotal.roundToTwoDecimals(),
                    payload.resultInfPriceFare.roundToTwoDecimals(),
                    payload.resultInfPriceTax.roundToTwoDecimals(),
                    payload.resultInfPriceTotal.roundToTwoDecimals(),
                    parseDate(payload.lastTicketDate),
                    payload.resultNonRefundable,
                    payload.rtFromOw,
                    payload.hasBrandedFare,
                    payload.brandId,
                    payload.brandName,
                    payload.brandedFare?.brand,
                    payload.brandedFare?.label,
                    payload.brandedFare?.refundable,
                    payload.brandedFare?.exchangeable,
                    payload.brandedFare?.miles,
                    payload.brandedFare?.rulesLink?.let { Uri.parse(it) },
                    payload.hasLuggage.isOne(),
                    payload.discountId.toLongOrNull() ?: 0L,
                    payload.minLuggagePrice.roundToTwoDecimals(),
                    payload.minRefundablePrice.roundToTwoDecimals(),
                    segment?.weightLimitAdt,
                    segment?.weightLimitCnn,
                    segment?.weightLimitInf,
                    AviaFare.Baggage(
                        segment?.baggageAdt?.pieces ?: 0,
                        segment?.baggageAdt?.weight ?: 0,
                        segment?.baggageAdt?.weightUnit.orEmpty(),
                        segment?.baggageAdt?.description.orEmpty(),
                        segment?.baggageAdt?.isAllowed ?: false
                    ),
                    AviaFare.HandBaggage(
                        segment?.handBaggageAdt?.pieces ?: 0,
                        segment?.handBaggageAdt?.weight ?: 0,
                        segment?.handBaggageAdt?.weightUnit.orEmpty(),
                        segment?.handBaggageAdt?.description.orEmpty(),
                        segment?.handBaggageAdt?.isAllowed ?: false
                    ),
                    // Travel policy restrictions that belong to this variant
                    restrictions.filter { it.variantId == payload.variantId.toString() }
                )
            }
        }
}
