/*
 * Converts network response payloads into domain models, plus one request payload built from a
 * domain model. Each converter is either a function-typed value or a nested object that implements
 * a function type or Mapper. Each one reads the response's result, replaces absent fields with
 * fixed fallbacks such as 0, an empty string, LocalDateTime.MIN or DEFAULT_DATE_TIME, parses date
 * strings and, for file content, decodes Base64. Some converters apply !! to result and throw when
 * it is null; others return an empty list or null instead. Apart from the two default dates,
 * nothing is stored between calls. The values are set in declaration order the first time the
 * object is used, and the getter functions at the end return some of the converters.
 */
package app.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.flow.nullIfBlank
import app.flow.roundToTwoDecimals
import app.task.PriceFormatter
import app.update.parseLocalDateTime
import app.update.toLocalDateTime
import ru.cybenia.app.data.network.model.request.user.SetAnalyticMassRequest
import ru.cybenia.app.data.network.model.response.AirportListResponse
import ru.cybenia.app.data.network.model.response.AllowedCurrencyResponse
import ru.cybenia.app.data.network.model.response.GarvaLinTrackResponse
import ru.cybenia.app.data.network.model.response.RequestTimelimitResponse
import ru.cybenia.app.data.network.model.response.TransferSearchPlacesResponse
import ru.cybenia.app.data.network.model.response.TravelPlanResponse
import ru.cybenia.app.data.network.model.response.payload.desktop.IxteToPayload
import ru.cybenia.app.data.network.model.response.payload.desktop.IxteToPassengerPayload
import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.desktop.IxteTo
import ru.cybenia.app.domain.model.desktop.PassengerDigest
import ru.cybenia.app.domain.model.desktop.IxteToStatus
import ru.cybenia.app.domain.model.desktop.TimelimitTripRequest
import ru.cybenia.app.domain.model.desktop.TravelPlan
import ru.cybenia.app.domain.model.desktop.TravelPlanSegment
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.service.TaxiFare
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace
import android.util.Base64
import app.flow.isOne
import app.update.parseLocalDate
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.request.bus.TicketPayload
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
import ru.cybenia.app.domain.model.variant.hotel.HotelAmenityType
import ru.cybenia.app.domain.model.variant.hotel.HotelCity
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import ru.cybenia.app.domain.model.variant.hotel.HotelImage
import ru.cybenia.app.data.network.model.response.CountWaitingMessagesResponse
import ru.cybenia.app.data.network.model.response.GetCompanyTripExpenseResponse
import ru.cybenia.app.data.network.model.response.TripResponse
import ru.cybenia.app.data.network.model.response.UserProfileResponse
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload
import ru.cybenia.app.data.network.model.response.payload.UserPayload
import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.CompanyManager
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.TripPlace
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.domain.model.support.WaitingMessages
import ru.cybenia.app.domain.model.allevo.CompanyAlleVoType

/**
 * Holds the converters. The function-typed values are created once, when the object is first
 * accessed, and are then shared by every caller.
 */
internal object ResponseMappers {

    /**
     * A null result throws NullPointerException through !!. A missing country code becomes an
     * empty string, and every other field is copied unchanged.
     */
    val airportListMapper: (AirportListResponse) -> List<Airport> = { response ->
        response.result!!.airports.map { airport ->
            Airport(
                id = airport.id,
                parentId = airport.parentId,
                code = airport.codeIata,
                name = airport.name,
                countryName = airport.countryName,
                countryCode = airport.countryCode.orEmpty()
            )
        }
    }

    /**
     * If result or places is null, the mapper returns an empty list instead of throwing. A null id
     * becomes 0, and null placeId, description and types become empty values.
     */
    val transferPlaceListMapper: (TransferSearchPlacesResponse) -> List<TransferPlace> = { response ->
        response.result?.places?.map { place ->
            TransferPlace(
                id = place.id ?: 0,
                placeId = place.placeId.orEmpty(),
                description = place.description.orEmpty(),
                types = place.types.orEmpty()
            )
        }.orEmpty()
    }


    /**
     * A null result throws. The deadline string is converted in two steps, first by
     * PriceFormatter.toDate and then by toLocalDateTime. Only each passenger's name is kept, so a
     * record with no passengers maps to an empty name list.
     */
    val timelimitTripRequestListMapper: (RequestTimelimitResponse) -> List<TimelimitTripRequest> = { response ->
        response.result!!.data.map { timeLimit ->
            TimelimitTripRequest(
                tripId = timeLimit.tripId,
                serviceId = timeLimit.serviceId,
                serviceType = ServiceType.get(timeLimit.type),
                companyName = timeLimit.companyName,
                expiresAt = PriceFormatter.toDate(timeLimit.deadlineDate).toLocalDateTime(),
                passengerNames = timeLimit.passengers.map { it.passengerName }
            )
        }
    }

    /**
     * Takes raw JSON text, not a response object. The TypeToken keeps the List<String> element
     * type that erasure would otherwise drop. Input such as ["a","b"] gives two TaxiFare.get
     * lookups, while malformed JSON makes Gson throw.
     */
    val taxiFareListMapper: (String) -> List<TaxiFare> = { string ->
        val type = object : TypeToken<List<String>>() {}.type
        val taxiFareTypes = Gson().fromJson<List<String>>(string, type)

        taxiFareTypes.map { TaxiFare.get(it) }
    }

    /**
     * The ISO field arrives as a string and is parsed to an Int, so "840" becomes 840, while a
     * non-numeric or missing value becomes 0. A null result or currency list gives an empty list.
     */
    val CurrencyMapper: (AllowedCurrencyResponse) -> List<Currency> = { response ->
        response.result?.currencies?.map {
            Currency(
                id = it.id ?: 0,
                code = it.code.orEmpty(),
                iso = it.iso?.toIntOrNull() ?: 0,
                symbol = it.symbol.orEmpty(),
                name = it.currencyName.orEmpty()
            )
        } ?: emptyList()
    }


    /**
     * Maps in the opposite direction from the other converters, turning a domain analytic into a
     * request payload. The arguments are positional and are passed as userId, analyticId, value,
     * and the analytic name is not carried over.
     */
    val userAnalyticPayloadMapper: (UserProfile.UserAnalytic) -> SetAnalyticMassRequest.Params.UserAnalyticPayload =
        { model ->
            SetAnalyticMassRequest.Params.UserAnalyticPayload(
                model.userId,
                model.analyticId,
                model.analyticValue
            )
        }

    /**
     * A blank cities string becomes a null routeName. hasWrongDate is true only when the start
     * date is exactly the all-zero string, which lets callers tell the placeholder start date
     * apart from a real one. For example, "0000-00-00 00:00:00" gives the placeholder start and
     * hasWrongDate = true.
     */
    val ixteToMapper: (IxteToPayload) -> IxteTo = { response ->
        IxteTo(
            id = response.id,
            name = response.name,
            companyName = response.companyName,
            routeName = response.cities.nullIfBlank(),
            // A zero start date is replaced by a fixed placeholder date
            startAt = if (response.startDate != "0000-00-00 00:00:00") {
                // A blank start date does not get the placeholder. It becomes a null startAt, and
                // hasWrongDate stays false because the string is not the all-zero value.
                response.startDate.nullIfBlank()?.parseLocalDateTime(false)
            } else {
                "1970-01-01 00:01:01".parseLocalDateTime(false)
            },
            endAt = response.endDate.nullIfBlank()?.parseLocalDateTime(false),
            status = IxteToStatus.get(response.status),
            serviceTypes = response.serviceTypes.map { ServiceType.get(it.type) },
            passengers = response.passengers.map(passengerDigestMapper),
            hasWrongDate = response.startDate == "0000-00-00 00:00:00"
        )
    }

    /**
     * Declared after ixteToMapper, which reads it only when invoked. Calling ixteToMapper
     * during this object's initialisation, before this line runs, would see it unset.
     */
    val passengerDigestMapper: (IxteToPassengerPayload) -> PassengerDigest = { passenger ->
        PassengerDigest(
            id = passenger.userId,
            name = passenger.passengerName,
            email = passenger.userEmail
        )
    }

    /**
     * A null result throws. Each user plan becomes a TravelPlan, and each of its segments becomes
     * a TravelPlanSegment. The segment start date is parsed without a blank check. Coordinates can
     * arrive as a Double, which is used as is, or as a String, so "55.75" becomes 55.75 and an
     * unparseable string becomes 0.0.
     */
    val travelPlanListMapper: (TravelPlanResponse) -> List<TravelPlan> = { response ->
        response.result!!.userTravelPlan.map { travelPlan ->
            TravelPlan(
                userId = travelPlan.userId,
                segments = travelPlan.travelPlan.map { segment ->
                    TravelPlanSegment(
                        segmentType = TravelPlanSegment.SegmentType.get(segment.serviceType),
                        serviceId = segment.serviceId,
                        serviceStatus = ServiceStatus.get(segment.serviceCurrentStatus),
                        date = segment.serviceStartDate.parseLocalDateTime(false),
                        name = segment.serviceName,
                        description = segment.serviceDescription,
                        comment = segment.serviceComment,
                        latitude = when (val latitude = segment.latitude) {
                            is Double -> latitude
                            is String -> latitude.toDoubleOrNull() ?: 0.0
                            else -> latitude as Double
                        },
                        longitude = when (val longitude = segment.longitude) {
                            is Double -> longitude
                            is String -> longitude.toDoubleOrNull() ?: 0.0
                            else -> longitude as Double
                        }
                    )
                }
            )
        }
    }

    /**
     * Uses a null-asserted result and builds each TelmeRo positionally. The active flag comes from
     * isOne() on isActive. The nested Airline is filled from the card's airline fields, with false
     * as its last argument.
     */
    object TelmeRoListMapper : (TelmeRoListResponse) -> List<TelmeRo>{
        override fun invoke(response: TelmeRoListResponse): List<TelmeRo> {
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
    /**
     * Returns the hasWaiting flag directly, and a null result throws NullPointerException.
     */
    object HasWaitingMessagesMapper : (HasWaitingMessagesResponse) -> Boolean {
        override fun invoke(response: HasWaitingMessagesResponse): Boolean {
            return response.result!!.hasWaiting
        }
    }
    /**
     * Every null field gets a fallback: 0 for ids, LocalDateTime.MIN for the date and an empty
     * string for name and type. For example, a payload with only a name set maps to id 0, date MIN
     * and empty content.
     */
    object TripExpenseFilePayloadMapper : (TripExpenseFilePayload) -> TripExpenseFile {
        override fun invoke(payload: TripExpenseFilePayload): TripExpenseFile {
            return TripExpenseFile(
                payload.id ?: 0L,
                payload.date?.let { parseLocalDateTime(it, false) } ?: LocalDateTime.MIN,
                payload.companyId ?: 0L,
                payload.tripExpenseId ?: 0L,
                payload.name ?: "",
                payload.content?.nullIfBlank()?.let {
                    // Content that is null or blank skips decoding and becomes an empty byte
                    // array. Non-Base64 text makes Base64.decode throw IllegalArgumentException.
                    Base64.decode(it, Base64.NO_WRAP)
                } ?: ByteArray(0),
                payload.type ?: ""
            )
        }
    }
    /**
     * Any null level in result, cities or city gives an empty list. Within a city, a null id
     * becomes 0, and a null name or region becomes an empty string.
     */
    object BusCityMapper : (BusCityResponse) -> List<BusCity> {
        override fun invoke(response: BusCityResponse): List<BusCity>{
            val cities = response.result?.cities?.city
            return cities?.map { city ->
                BusCity(city.cityId ?: 0L, city.name ?: "", city.region ?: "")
            } ?: emptyList()
        }
    }
    /**
     * The pair's first value becomes the file id, and the date is the time of mapping, not a value
     * from the server. Company and expense ids are set to 0. Content is decoded with
     * Base64.DEFAULT, and blank content gives an empty array.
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
                    Base64.decode(it, Base64.DEFAULT)
                } ?: ByteArray(0),
                response.second.mime
            )
        }
    }
    /**
     * Only the first expense in talleTra is mapped. A null result, a null list or an empty list
     * all make the mapper return null.
     */
    object GetOrderPossibleExpenseMapper : (GetOrderPossibleExpenseResponse) -> TripExpense? {
        override fun invoke(response: GetOrderPossibleExpenseResponse): TripExpense? {
            // A missing result, an empty list or a null flag all give true here, so editing is
            // allowed by default. The flag is read from the same first entry that is mapped below.
            val daily = response.result?.talleTra?.firstOrNull()?.dailyIsEditable?.isOne()?:true
            // Non-blank total and tax strings are passed to the BigDecimal constructor, so "12.50"
            // becomes 12.50, while "12,50" throws NumberFormatException. Null or blank values
            // become zero. An unknown type string falls back to DAILY. Created and updated times
            // fall back to DEFAULT_DATE_TIME, and the other dates fall back to MIN.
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
                    regionName = expense.regionName ?: "",
                    regionId = expense.regionId ?: 0L,
                    payType = expense.payType ?: 0,
                    total = expense.total?.takeUnless { it.isBlank() }?.let(::BigDecimal) ?: BigDecimal.ZERO,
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
                    allowedEdit = daily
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
            // The warning comes from the first entry, while the id above comes from the last one.
            // With entries [{id 5, warning "w"}, {id 7}], the result is id 7 with warning "w". A
            // missing warning becomes an empty string.
            val warning =     response.result.talleTra?.firstOrNull()?.warning?:""
            return ExpenseRespondParams(
                tripExpenseId = talleTraId,
                warning = warning
            )
        }
    }
    /**
     * A null result throws. Every field is passed positionally, and the type string is resolved
     * through HotelCityType.get.
     */
    object HotelCityListMapper : (HotelCityListResponse) -> List<HotelCity> {
        override fun invoke(response: HotelCityListResponse): List<HotelCity> {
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
     * A null result, or a null data or extension value, becomes an empty string, so this mapper
     * never returns a null Calendar.
     */
    object CalendarMapper : (CalendarResponse) -> Calendar {
        override fun invoke(response: CalendarResponse): Calendar {
            return Calendar(response.result?.data ?: "", response.result?.extension ?: "")
        }
    }


    /**
     * Takes the already unwrapped Result, not the whole response. Each analytic payload is
     * converted through UserAnalyticMapper.
     */
    object UserProfileMapper : Mapper<UserProfileResponse.Result, UserProfile> {

        override fun invoke(userProfileResponse: UserProfileResponse.Result): UserProfile {
            val user = userProfileResponse.user
            // Each additional contact is taken as the first one with contactType 0 or 1
            // respectively. If the contact list is null or has no match, the related ids become 0
            // and the values become empty strings.
            val additionalMobile = userProfileResponse.userAdditionalContacts
                ?.firstOrNull { it.contactType == 0 }
            val additionalPhone = userProfileResponse.userAdditionalContacts
                ?.firstOrNull { it.contactType == 1 }

            // A null sex maps through Gender["M"]. isUser and isCoordinator are always opposites,
            // so a null coordinator flag gives isUser = true. Acceptation notifications need both
            // of their flags to pass isOne(). The language is the part of the locale before the
            // first underscore, so "ru_RU" becomes "ru". The phone-optional country code falls
            // back to "RU". The currency carries only its id and code.
            return UserProfile(
                id = user.userId ?: 0L,
                companyId = user.companyId ?: 0L,
                countryId = user.countryId ?: 0L,
                username = user.username.orEmpty(),
                firstName = user.firstName.orEmpty(),
                middleName = user.middleName.orEmpty(),
                lastName = user.lastName.orEmpty(),
                lastNameLatin = user.lastNameLatin.orEmpty(),
                firstNameLatin = user.firstNameLatin.orEmpty(),
                gender = Gender[user.sex ?: "M"],
                analyticList = userProfileResponse.analytics.map(
                    ResponseMappers.UserAnalyticMapper::invoke
                ),
                userTabNum = user.tabNum.orEmpty(),
                companyPosition = user.position.orEmpty(),
                birthDate = user.birthDate?.let { parseLocalDate(it, useZoneConvert = false) },
                birthPlace = user.birthPlace.orEmpty(),
                email = user.email.orEmpty(),
                emailId = additionalMobile?.contactId ?: 0,
                emailOptional = additionalMobile?.contactValue.orEmpty(),
                phone = user.phone.orEmpty(),
                timeZone = user.timeZone.orEmpty(),
                phoneId = additionalPhone?.contactId ?: 0,
                phoneFormatted = user.phoneFormatted.orEmpty(),
                phoneCountryCode = user.phoneCountryCode.orEmpty(),
                phoneCallingCode = user.phoneCallingCode.orEmpty(),
                phoneCountryId = user.phoneCountryId.toString(),
                phoneOptional = additionalPhone?.contactValue.orEmpty(),
                phoneOptionalCountryCode = additionalPhone?.phoneCountryCode ?: "RU",
                phoneOptionalCallingCode = additionalPhone
                    ?.phoneCountryCallingCode
                    .orEmpty(),
                phoneOptionalFormatted = additionalPhone?.phoneFormatted.orEmpty(),
                companyName = user.companyName,
                isUser = user.isCoordinator != true,
                isCoordinator = user.isCoordinator == true,
                isAcceptor = user.isAlleVoAcceptor ?: false,
                isFinancier = user.isFinancier == true,
                isApproveManager = user.isApproveManager ?: false,
                isReadOnly = user.readOnly,
                role = user.asRole(),
                showMessageNotifications = user.userNotificationsMessage.isOne(),
                showStatusNotifications = user.userNotificationsStatus.isOne(),
                showUpcomingTripsNotifications = user.userNotificationsUpcomingTrips.isOne(),
                showTimeLimitNotifications = user.userNotificationsTimeLimit.isOne(),
                showAcceptationNotifications = user.userNotificationsAuthDone
                    .isOne() && user.userNotificationsAuthRequest.isOne(),
                language = user.userLocale?.split("_")?.first(),
                currency = Currency(
                    id = user.userCurrencyId ?: 0,
                    code = user.userCurrencyCode.orEmpty(),
                    0,
                    "",
                    "",
                )
            )
        }
    }

    /**
     * Missing ids become 0, and a missing name or value becomes an empty string. No field can end
     * up null.
     */
    object UserAnalyticMapper :
        Mapper<UserProfileResponse.Result.CompanyAnalyticPayload, UserProfile.UserAnalytic> {

        override fun invoke(
            companyAnalyticPayload: UserProfileResponse.Result.CompanyAnalyticPayload
        ): UserProfile.UserAnalytic {
            return UserProfile.UserAnalytic(
                analyticId = companyAnalyticPayload.id ?: 0L,
                userId = companyAnalyticPayload.userId ?: 0L,
                analyticName = companyAnalyticPayload.name.orEmpty(),
                analyticValue = companyAnalyticPayload.value.orEmpty()
            )
        }
    }

    /**
     * Keeps only the id and value, with 0 and an empty string as fallbacks.
     */
    object CompanyTripExpenseMapper :
        Mapper<GetCompanyTripExpenseResponse.CompanyTripExpensePayload, CompanyTripExpense> {

        override fun invoke(
            companyTripExpensePayload: GetCompanyTripExpenseResponse.CompanyTripExpensePayload
        ): CompanyTripExpense {
            return CompanyTripExpense(
                id = companyTripExpensePayload.id ?: 0L,
                value = companyTripExpensePayload.value.orEmpty(),
            )
        }
    }

    /**
     * Unlike the expense-file mappers, this one does not decode Base64. The content string's UTF-8
     * bytes are stored as they are, so "abc" becomes three bytes. A missing date becomes
     * LocalDateTime.MIN.
     */
    object TripFileMapper : Mapper<TripResponse.TripFilePayload, TripFile> {

        override fun invoke(tripFilePayload: TripResponse.TripFilePayload): TripFile {
            return TripFile(
                id = tripFilePayload.id ?: 0L,
                date = tripFilePayload.date?.let {
                    parseLocalDateTime(it, useZoneConvert = false)
                } ?: LocalDateTime.MIN,
                type = tripFilePayload.type.orEmpty(),
                fileName = tripFilePayload.name.orEmpty(),
                content = tripFilePayload.fileContent.orEmpty().toByteArray(
                    charset = Charsets.UTF_8
                )
            )
        }
    }

    /**
     * Null or blank start and end dates become null, not a sentinel date. Missing ids become 0,
     * and missing strings become empty.
     */
    object TripPlaceMapper : Mapper<TripResponse.TripPlacePayload, TripPlace> {

        override fun invoke(tripPlacePayload: TripResponse.TripPlacePayload): TripPlace {
            return TripPlace(
                id = tripPlacePayload.id ?: 0L,
                tripId = tripPlacePayload.tripId ?: 0L,
                startDate = tripPlacePayload.startDate
                    ?.nullIfBlank()
                    ?.let { parseLocalDateTime(it, useZoneConvert = false) },
                endDate = tripPlacePayload.endDate
                    ?.nullIfBlank()
                    ?.let { parseLocalDateTime(it, useZoneConvert = false) },
                cityId = tripPlacePayload.destinationCityId ?: 0L,
                cityName = tripPlacePayload.destinationCityName.orEmpty(),
                countryCode = tripPlacePayload.destinationCountryCode.orEmpty(),
                organisation = tripPlacePayload.destinationOrganisation.orEmpty(),
                tripPurpose = tripPlacePayload.tripPurpose.orEmpty()
            )
        }
    }

    /**
     * A null result gives zero for both counts.
     */
    object WaitingMessagesMapper : Mapper<CountWaitingMessagesResponse, WaitingMessages> {

        override fun invoke(countWaitingMessagesResponse: CountWaitingMessagesResponse): WaitingMessages {
            return WaitingMessages(
                myMessagesCount = countWaitingMessagesResponse.result?.countWaitingMy ?: 0,
                allMessagesCount = countWaitingMessagesResponse.result?.countWaitingAll ?: 0
            )
        }
    }


    /**
     * Both defaults are parsed once, when the object is initialised. DEFAULT_DATE_TIME is the
     * fallback for the created and updated times in GetOrderPossibleExpenseMapper. That mapper
     * reads it only when invoked, after these lines have run.
     */
    val DEFAULT_DATE = "1970-01-01".parseLocalDate(false)
    val DEFAULT_DATE_TIME = "1970-01-01 01:00:00".parseLocalDateTime(false)

    /**
     * Returns the stored airportListMapper value itself, not a new instance.
     */
    fun getAirportMapper() =
        airportListMapper

    fun getDocumentMapper() =
        DocumentListMapper

    fun getAirportLiteMapper() =
        AirportLiteMapper

    fun getSupportMapper() =
        SupportLinksMapper

    /**
     * The explicit return type fixes CompanyMapper's type at this call site as a function from
     * CompanyPayload to Company.
     */
    fun getCompanyMapper(): (CompanyPayload) -> Company =
        CompanyMapper

    fun getAirlineListMapper() =
        AirlineMapper
}
