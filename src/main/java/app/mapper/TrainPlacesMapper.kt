/*
 * Builds the seat map of one train from a places response: each car becomes a TrainCarriage with
 * its services, seats and matching restrictions, and the result also carries the train brand and
 * number. Restrictions are mapped once up front and then filtered per car by carId, so a
 * restriction whose variantId matches no car is dropped. Seats within a car and the cars
 * themselves are sorted by number comparators after mapping, so the response order is not kept. A
 * missing result or car list yields an empty carriage list rather than an error.
 */
package app.mapper

import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

import ru.cybenia.app.data.network.model.response.TrainPlacesResponse
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.service.train.TrainBrand
import ru.cybenia.app.domain.model.variant.train.TrainCarriage
import ru.cybenia.app.domain.model.variant.train.TrainCarriage.CarriageService
import ru.cybenia.app.domain.model.variant.train.TrainCarriagesInfo
import ru.cybenia.app.domain.model.variant.train.TrainSeat
import ru.cybenia.app.domain.model.variant.train.TrainSeat.PositionObject
import ru.cybenia.app.domain.model.variant.train.TrainSeat.SeatGender
import app.flow.roundToTwoDecimals
import java.math.BigDecimal

object TrainPlacesMapper : (TrainPlacesResponse) -> TrainCarriagesInfo {

    override fun invoke(value: TrainPlacesResponse): TrainCarriagesInfo {
        // Each alleVo entry goes through AlleVoRestrictionMapper.INSTANCE and is cast to
        // AlleVoRestriction; a null result or alleVo list gives no restrictions.
        val travelPolicies =
            value.result?.alleVo
                ?.map { AlleVoRestrictionMapper.INSTANCE.invoke(it) as AlleVoRestriction }
                ?: emptyList()

        // Null when the result or its cars list is missing; orEmpty further down turns that into
        // an empty list.
        val carresponse: List<TrainCarriage>? = value.result?.cars?.map { carresponse ->
            val id = carresponse.carId
            val number = carresponse.number
            val numberAlt = carresponse.numberAlt
            val classService = carresponse.classService
            val classServiceDescr = carresponse.classServiceDescr
            val trainCarriageClass = CarriageClass.get(carresponse.type)
            // All three car prices go through roundToTwoDecimals, as do each seat's tariff and
            // tariffAlt.
            val minPrice: BigDecimal = carresponse.minPrice.roundToTwoDecimals()
            val maxPrice: BigDecimal = carresponse.maxPrice.roundToTwoDecimals()
            val bedPrice: BigDecimal = carresponse.bedPrice.roundToTwoDecimals()
            val hasGender = carresponse.hasGender
            val isRefundable = carresponse.isRefundable
            val hasBedding = carresponse.hasBedding
            val hasOnlineRegistration = carresponse.hasOnlineRegistration
            val buyLimit = carresponse.buyLimit
            val floor = carresponse.floors
            // Each service is resolved from its name through CarriageService.get, keeping the
            // response order.
            val services: List<CarriageService> = carresponse.services.map {
                CarriageService.get(it.name)
            }
            // Seats are sorted with TrainSeatNumberComparator only after all of them are mapped,
            // so places may arrive in any order.
            val places: List<TrainSeat> = carresponse.places.map { tp ->
                val seatNumber: Int = tp.placeNumber
                val seatGender: SeatGender = SeatGender[tp.placeSex]
                // The place type's type field becomes the position code and its position text the
                // description.
                val positionObject: PositionObject = PositionObject(
                    code = tp.placeType.type,
                    description = tp.placeType.position,
                )
                // The paid-food flag fills hasPaidFood.
                val hasFood = tp.hasPaidFood
                val seatPrice: BigDecimal = tp.tariff.roundToTwoDecimals()
                val tariffAlt: BigDecimal = tp.tariffAlt.roundToTwoDecimals()
                val hasJuniorTariff = tp.hasJuniorTariff
                val hasSeniorTariff = tp.hasSeniorTariff
                val hasYouthTariff = tp.hasYouthTariff
                TrainSeat(
                    number = seatNumber,
                    sex = seatGender,
                    position = positionObject,
                    hasPaidFood = hasFood,
                    tariff = seatPrice,
                    tariffAlt = tariffAlt,
                    hasJuniorTariff = hasJuniorTariff,
                    hasSeniorTariff = hasSeniorTariff,
                    hasYouthTariff = hasYouthTariff,
                )
            }.sortedWith(TrainSeatNumberComparator())
            // This filter runs once per car over the whole restriction list, so work grows with
            // cars times restrictions, and a restriction whose variantId equals several carIds is
            // attached to each of them.
            val restrictions = travelPolicies.filter { it.variantId == carresponse.carId }
            TrainCarriage(
                id = id,
                number = number,
                numberAlt = numberAlt,
                classService = classService,
                classServiceDescription = classServiceDescr,
                type = trainCarriageClass,
                minPrice = minPrice,
                maxPrice = maxPrice,
                bedPrice = bedPrice,
                hasGender = hasGender,
                isRefundable = isRefundable,
                hasBedding = hasBedding,
                hasOnlineRegistration = hasOnlineRegistration,
                buyLimit = buyLimit,
                floors = floor,
                services = services,
                seats = places,
                alleVoRestrictions = restrictions,
            )
        }
        val carriages = carresponse.orEmpty().sortedWith(TrainCarriageNumberComparator())
        // A missing brand is looked up as an empty string, and a missing train number becomes an
        // empty string.
        val trainbrand = TrainBrand.get(value.result?.trainBrand ?: "")
        val trainnumber = value.result?.trainNumber ?: ""
        return TrainCarriagesInfo(trainbrand, trainnumber, carriages)
    }
}
