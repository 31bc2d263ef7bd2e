package app.mapper

import android.net.Uri
import app.flow.isOne
import app.flow.nullIfBlank
import app.flow.roundToTwoDecimals
import app.update.parseLocalDateTime
import app.util.parseDate
import java.math.BigDecimal
import java.time.Duration
import pc.q_2
import ru.cybenia.app.data.network.model.response.CyroNorFareResponse
import ru.cybenia.app.data.network.model.response.AviaFareVariantsResponse
import ru.cybenia.app.data.network.model.response.BusPlacesResponse
import ru.cybenia.app.data.network.model.response.payload.service.BusSeatPayload
import ru.cybenia.app.data.network.model.response.payload.service.SeatPayload
import ru.cybenia.app.data.network.model.response.payload.service.ServiceBusFacilities
import ru.cybenia.app.data.network.model.response.payload.service.TariffPayload
import ru.cybenia.app.data.network.model.response.payload.variant.AviaVariantPayload
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.variant.BusVariant
import ru.cybenia.app.domain.model.variant.cyronor.CyroNorFareDetails
import ru.cybenia.app.domain.model.variant.avia.AviaFare
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment
import ru.cybenia.app.domain.model.variant.bus.BusFacility
import ru.cybenia.app.domain.model.variant.bus.BusPlaces
import ru.cybenia.app.domain.model.variant.bus.BusPrice
import ru.cybenia.app.domain.model.variant.bus.SeatType

object ResponseMappers2 {

    /**
     * A missing result, or any missing section of it, yields an empty list rather than failing.
     * Scheme rows are built with seatTypeMapper, separately from the flat seats list built with
     * busSeatMapper.
     */
    @JvmField
    val busPlacesMapper = { response: BusPlacesResponse ->
        val result = response.result
        val facilities = result?.facilities?.let { busFacilitiesMapper(it) } ?: emptyList()
        val seats = result?.seats?.map(busSeatMapper) ?: emptyList()
        val tariffs = result?.tariffs?.map(busTariffMapper) ?: emptyList()
        val rows = result?.scheme?.rows?.map { r ->
            val seatList = q_2.E0(r.seats)
                .map { s: SeatPayload -> BusPlaces.BusSeat(seatTypeMapper(s)) }
            // Rows and the seats within each row keep the order they have in the scheme.
            BusPlaces.Row(seatList)
        } ?: emptyList()
        BusPlaces(
            scheme = rows,
            seats = seats,
            prices = tariffs,
            facilities = facilities
        )
    }

    /**
     * Always returns a list with exactly one element, built from the single payload.
     */
    @JvmField
    val busFacilitiesMapper: (ServiceBusFacilities) -> List<BusFacility> = { payload: ServiceBusFacilities ->
        listOf(
            BusFacility(
                type = payload.type.toString(),
                codes = payload.codes,
                name = payload.items.name
            )
        )
    }

    @JvmField
    val busTariffMapper =
        { t: TariffPayload ->
            BusPrice(
                adult = t.priceAdult,
                child = t.priceChild,
                minChild = t.minimalAgeOfChild
            )
        }

    /**
     * Branch order matters. A seat with code "u" is Busy whatever its type. Type checks run before
     * the code "f" check, so a free seat of type "s" maps to Health, not Free. Anything unmatched,
     * including a seat with no code or type, becomes Unavailable.
     */
    @JvmField
    val seatTypeMapper =
        { seat: SeatPayload ->
            when {
                seat.code == "u" -> SeatType.Busy
                // The comfort flag is true only when comfort is exactly 1. Any other value, such
                // as 0 or 2, gives false.
                seat.type == "s" -> SeatType.Health(seat.comfort == 1)
                seat.type == "v" -> SeatType.Wifi(seat.comfort == 1)
                seat.type == "k" -> SeatType.Storage(seat.comfort == 1)
                seat.type == "p" -> SeatType.Serve(seat.comfort == 1)
                seat.type == "j" -> SeatType.Multimedia(seat.comfort == 1)
                seat.code == "f" -> SeatType.Free
                else -> SeatType.Unavailable
            }
        }

    @JvmField
    val busSeatMapper =
        { seat: BusSeatPayload ->
            BusPlaces.Seat(
                placePassengerType = seat.placePassengerType.toString(),
                tariffId = seat.tariffId.toString(),
                floor = seat.floor,
                price = seat.price
            )
        }

    /**
     * The first value of the pair goes to the first BusPlace field and the second to the second.
     */
    @JvmField
    val busPriceMapper =
        { p: Pair<String, String> ->
            BusVariant.BusPlace(p.first, p.second)
        }

    /**
     * A missing fare id becomes 0 and a missing name becomes an empty string. Menu items keep
     * their order.
     */
    @JvmField
    val mappers: (CyroNorFareResponse) -> List<CyroNorFareDetails> = { response: CyroNorFareResponse ->
        response.result.itemsMenu
            .map { i ->
                CyroNorFareDetails(
                    id = i.id ?: 0,
                    fare = i.name.orEmpty(),
                    price = i.price.toBigDecimal()
                )
            }
    }

    /**
     * Arguments are positional and must keep the AviaVariant constructor order. A missing
     * isCharter counts as false, and a blank or non-numeric discountId becomes null.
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
                ?.map(AlleVoMappers.restrictionMapper) ?: emptyList()
            response.result!!.variants.map { payload ->
                val segment = payload.directions.firstOrNull()?.segments?.firstOrNull()
                // Arguments are positional, so their order must match the AviaFare constructor
                // exactly.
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
