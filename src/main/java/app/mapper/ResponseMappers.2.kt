package app.mapper

import android.util.Base64

import app.flow.isOne
import app.flow.nullIfBlank
import app.flow.roundToTwoDecimals

import app.update.parseLocalDate
import app.update.parseLocalDateTime

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

import ru.cybenia.app.data.network.model.request.bus.TicketPayload
import ru.cybenia.app.data.network.model.response.GarvaLinTrackResponse
import ru.cybenia.app.data.network.model.response.BusCancelAmountResponse
import ru.cybenia.app.data.network.model.response.BusCityResponse
import ru.cybenia.app.data.network.model.response.CalendarResponse
import ru.cybenia.app.data.network.model.response.GetOrderPossibleExpenseResponse
import ru.cybenia.app.data.network.model.response.HasWaitingMessagesResponse
import ru.cybenia.app.data.network.model.response.HotelCityListResponse
import ru.cybenia.app.data.network.model.response.HotelDetailsResponse
import ru.cybenia.app.data.network.model.response.TelmeRoListResponse
import ru.cybenia.app.data.network.model.response.chat.FileResponse
import ru.cybenia.app.data.network.model.response.payload.TripExpenseFilePayload
import ru.cybenia.app.data.network.model.response.trip.SetOrderTalleTraResponse
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.domain.model.desktop.Calendar
import ru.cybenia.app.domain.model.service.BusCancelAmount
import ru.cybenia.app.domain.model.service.bus.BusCity
import ru.cybenia.app.domain.model.variant.ExpenseRespondParams
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack
import ru.cybenia.app.domain.model.variant.hotel.HotelAmenityType
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import ru.cybenia.app.domain.model.variant.hotel.HotelImage

object ResponseMappers {
    object TelmeRoListMapper : (TelmeRoListResponse) -> List<TelmeRo>{
        override fun invoke(response: TelmeRoListResponse): List<TelmeRo> {
            // Throws NullPointerException when result is missing; callers must handle that
            // failure.
            return response.result!!.cards.map { payload ->
                TelmeRo(
                    payload.bonusCardId,
                    payload.bonusCardUserId,
                    payload.isActive.isOne(),
                    payload.bonusCardNumber,
                    Airline(
                        payload.airCompanyId,
                        payload.airCompanyCode,
                        payload.airCompanyName,
                        false
                    )
                )
            }
        }
    }
    object GarvaLinTrackMapper : (GarvaLinTrackResponse) -> GarvaLinTrack {
        override fun invoke(response: GarvaLinTrackResponse): GarvaLinTrack {
            // Missing segment or passenger lists become empty lists, so the track is always built.
            val segments = response.result?.flyCheckElements?.map { FlyCheckElementMapper.invoke(it) } ?: emptyList()
            val itinerary = ResponsesFlightInfoMapper.invoke(response)
            val passengers = response.result?.flyCheckPassengers?.map { FlyCheckPassengerMapper.invoke(it) } ?: emptyList()
            return GarvaLinTrack(itinerary, passengers, segments)
        }
    }
    object HasWaitingMessagesMapper : (HasWaitingMessagesResponse) -> Boolean {
        override fun invoke(response: HasWaitingMessagesResponse): Boolean {
            // Throws NullPointerException when result is missing instead of reporting false.
            return response.result!!.hasWaiting
        }
    }
    object TripExpenseFilePayloadMapper : (TripExpenseFilePayload) -> TripExpenseFile {
        override fun invoke(payload: TripExpenseFilePayload): TripExpenseFile {
            return TripExpenseFile(
                payload.id ?: 0L,
                payload.date?.let { parseLocalDateTime(it, false) } ?: LocalDateTime.MIN,
                payload.companyId ?: 0L,
                payload.tripExpenseId ?: 0L,
                payload.name ?: "",
                payload.content?.nullIfBlank()?.let {
                    Base64.decode(it, Base64.NO_WRAP)
                } ?: ByteArray(0),
                payload.type ?: ""
            )
        }
    }
    object BusCityMapper : (BusCityResponse) -> List<BusCity> {
        override fun invoke(response: BusCityResponse): List<BusCity>{
            // A missing result, container or list yields an empty list; missing city fields
            // default to 0 or "".
            val cities = response.result?.cities?.city
            return cities?.map { city ->
                BusCity(city.cityId ?: 0L, city.name ?: "", city.region ?: "")
            } ?: emptyList()
        }
    }
    /**
     * The pair's Int id is widened to Long. The date is the moment of mapping, and company and
     * expense ids are 0, because the file payload carries none of them.
     */
    object FileResponseMapper : (Pair<Int, FileResponse.FilePayload>) -> TripExpenseFile {
        override fun invoke(response: Pair<Int, FileResponse.FilePayload>): TripExpenseFile {
            return TripExpenseFile(
                response.first.toLong(),
                LocalDateTime.now(),
                0L,
                0L,
                response.second.name,
                response.second.content.nullIfBlank()?.let {
                    // Unlike the payload mapper, this decodes with DEFAULT flags. Blank content
                    // gives an empty array, while malformed Base64 makes decode throw
                    // IllegalArgumentException.
                    Base64.decode(it, Base64.DEFAULT)
                } ?: ByteArray(0),
                response.second.mime
            )
        }
    }
    object GetOrderPossibleExpenseMapper : (GetOrderPossibleExpenseResponse) -> TripExpense? {
        override fun invoke(response: GetOrderPossibleExpenseResponse): TripExpense? {
            // Reads only the first expense; a missing expense or flag counts as editable (true),
            // so an absent flag never locks the daily allowance.
            val daily = response.result?.talleTra?.firstOrNull()?.dailyIsEditable?.isOne()?:true
            // Returns null when the response has no expenses, so callers must handle "nothing
            // possible" separately from a defaulted expense.
            return response.result?.talleTra?.firstOrNull()?.let { expense ->
                TripExpense(
                    id = expense.id ?: 0L,
                    userId = expense.userId ?: 0L,
                    tripId = expense.tripId ?: 0L,
                    companyId = expense.companyId ?: 0L,
                    countryId = expense.countryId ?: 0,
                    currencyId = expense.currencyId ?: 0,
                    type = TripExpense.TalleTraType.get(expense.type ?: "") ?: TripExpense.TalleTraType.DAILY,
                    name = expense.name ?: "",
                    cityName = expense.regionName ?: "",
                    cityId = expense.regionId ?: 0L,
                    payType = expense.payType ?: 0,
                    amount = expense.total?.takeUnless { it.isBlank() }?.let(::BigDecimal) ?: BigDecimal.ZERO,
                    tax = expense.tax?.takeUnless(String::isBlank)?.let(::BigDecimal) ?: BigDecimal.ZERO,
                    docType = TripExpense.AttachmentDocType.get(expense.docType ?: 0),
                    docNumber = expense.docNumber ?: "",
                    docDate = expense.docDate?.let { parseLocalDate(it, false) } ?: LocalDate.MIN,
                    docFileId = expense.docFileId ?: 0L,
                    startDate = expense.startDate?.let { parseLocalDateTime(it, false) } ?: LocalDateTime.MIN,
                    endDate = expense.endDate?.let { parseLocalDateTime(it, false) } ?: LocalDateTime.MIN,
                    createdAt = expense.createdAt?.takeUnless { it.isBlank() }?.let { parseLocalDateTime(it, false) }
                        ?: DEFAULT_DATE_TIME,
                    updatedAt = expense.updatedAt?.takeUnless { it.isBlank() }?.let { parseLocalDateTime(it, false) }
                        ?: DEFAULT_DATE_TIME,
                    comment = expense.comment ?: "",
                    dailyIsEditable = daily
                )
            }
        }
    }

    object SetOrderTalleTraMapper : (SetOrderTalleTraResponse) -> ExpenseRespondParams {
        override fun invoke(response: SetOrderTalleTraResponse): ExpenseRespondParams {
            // A non-empty talleTra list wins over the top-level talleTraId, and its last
            // entry supplies the id; if the chosen value is null the id becomes 0.
            val talleTraId = (if (!response.result.talleTra.isNullOrEmpty()) {
                response.result.talleTra.last().tripExpenseId
            } else {
                response.result.talleTraId
            }) ?: 0L
            // The warning comes from the first entry, not the last one used for the id, and falls
            // back to an empty string.
            val warning =     response.result.talleTra?.firstOrNull()?.warning?:""
            return ExpenseRespondParams(
                tripExpenseId = talleTraId,
                warning = warning
            )
        }
    }
    object HotelCityListMapper : (HotelCityListResponse) -> List<HotelCity> {
        override fun invoke(response: HotelCityListResponse): List<HotelCity> {
            // Throws NullPointerException when result is missing; the city type goes through
            // HotelCityType.get.
            return response.result!!.resultList.map { city ->
                HotelCity(
                    city.id,
                    HotelCityType.get(city.type),
                    city.fullName,
                    city.name,
                    city.countryCode,
                    city.location,
                    city.detailedLocation,
                    city.latitude,
                    city.longitude
                )
            }
        }
    }
    /**
     * A missing result gives a cancel amount with ids 0, partial returning off and no tickets.
     */
    object BusCancelAmountMapper : (BusCancelAmountResponse) -> BusCancelAmount {
        override fun invoke(response: BusCancelAmountResponse): BusCancelAmount {
            return BusCancelAmount(
                response.result?.serviceId ?: 0L,
                response.result?.orderId ?: 0L,
                response.result?.ablePartialReturning ?: false,
                response.result?.tickets?.map { TicketPayloadMapper.invoke(it) }?:emptyList())
        }
    }
    /**
     * Missing amounts become zero; present ones go through roundToTwoDecimals.
     */
    object TicketPayloadMapper : (TicketPayload) -> BusCancelAmount.CancelTicket {
        override fun invoke(payload: TicketPayload): BusCancelAmount.CancelTicket {
            return BusCancelAmount.CancelTicket(
                payload.id?:0L,
                payload.penalty?.roundToTwoDecimals() ?: BigDecimal.ZERO,
                payload.returnAmount?.roundToTwoDecimals() ?: BigDecimal.ZERO,
                payload.returnFee?.roundToTwoDecimals() ?: BigDecimal.ZERO
            )
        }
    }
    /**
     * A missing result gives empty data and extension strings.
     */
    object CalendarMapper : (CalendarResponse) -> Calendar {
        override fun invoke(response: CalendarResponse): Calendar {
            return Calendar(response.result?.data ?: "", response.result?.extension ?: "")
        }
    }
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
    /**
     * Codes are de-duplicated before mapping, and unknown characters are dropped, so "1135x" gives
     * WIFI, PARKING and POOL.
     */
    object HotelAmenityListMapper : (String) -> List<HotelAmenityType> {
        override fun invoke(hotelAmenityListString: String): List<HotelAmenityType> {
            // Each character of the string is an amenity code
            return hotelAmenityListString.toList().distinct().mapNotNull { amenity ->
                when (amenity) {
                    '1' -> HotelAmenityType.WIFI
                    '2' -> HotelAmenityType.FOOD
                    '3' -> HotelAmenityType.PARKING
                    '4' -> HotelAmenityType.GYM
                    '5' -> HotelAmenityType.POOL
                    '6' -> HotelAmenityType.PARK
                    '7' -> HotelAmenityType.BAR
                    '8' -> HotelAmenityType.TRANSFER
                    else -> null
                }
            }
        }
    }
}
