/*
 * Turns each hotel call from the domain layer into a typed request for ApiService and then checks
 * and maps the reply. Every method follows the same path: it reads the session id from
 * preferences, builds the request params, sends them, runs checkErrors and then checkSuccess on
 * the response, and then either maps the response through VariantMappers, reads it directly, or
 * returns nothing. The only shared state is the preferences source behind PrefsWrapper. The
 * search-results and hotel-details requests both merge individual users and travel-policy groups
 * into one list, with users first.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.HotelApi
import app.mapper.VariantMappers
import app.network.checkErrors
import app.network.checkSuccess
import prefs.PrefsWrapper
import app.update.formatTemporal
import java.time.LocalDate
import java.time.LocalTime
import ru.cybenia.app.data.network.model.request.AlleVoUserParams
import ru.cybenia.app.data.network.model.request.AlleVoUsersParams
import ru.cybenia.app.data.network.model.request.hotel.HotelBookingCancelRequest
import ru.cybenia.app.data.network.model.request.hotel.HotelBookingPurchaseRequest
import ru.cybenia.app.data.network.model.request.hotel.HotelDetailsRequest
import ru.cybenia.app.data.network.model.request.hotel.HotelRoomBookingRequest
import ru.cybenia.app.data.network.model.request.hotel.HotelSearchResultsRequest
import ru.cybenia.app.data.network.model.request.hotel.HotelStartSearchRequest
import ru.cybenia.app.data.network.model.response.BookRoomResponse
import ru.cybenia.app.domain.model.params.HotelRoomBookingParams
import ru.cybenia.app.domain.model.service.hotel.HotelBookingDigest
import ru.cybenia.app.domain.model.variant.hotel.HotelCityType
import ru.cybenia.app.domain.model.variant.hotel.HotelPagingInfo
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant

/**
 * Every call reads the session id from preferences again, so a new session applies to the next
 * request without recreating this gateway.
 */
class HotelGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper,
) : HotelApi {
    /**
     * Despite its name, this starts a hotel search with HotelStartSearchRequest and returns the
     * paging info produced by startSearchMapper. The parameters are renamed on the way: cclCode
     * goes to orderId, hotelId to regionId and countryId to companyId. Dates are sent as
     * yyyy-MM-dd, and children ages are joined with commas, so ages [3, 7] become "3,7".
     */
    override suspend fun bookHotel(
        cclCode: Long,
        countryId: Long,
        hotelId: Long,
        fromDate: LocalDate,
        toDate: LocalDate,
        adultsCount: Int,
        childrenAges: List<Int>,
        hotelType: HotelCityType,
        roomsCount: Int,
    ): HotelPagingInfo {
        val login = prefsWrapper.sessionIdPref().get()
        val request = HotelStartSearchRequest(
            params = HotelStartSearchRequest.Params(
                sessionId = login,
                orderId = cclCode,
                regionId = hotelId,
                companyId = countryId,
                dateFrom = fromDate.formatTemporal("yyyy-MM-dd"),
                dateTo = toDate.formatTemporal("yyyy-MM-dd"),
                countAdt = adultsCount,
                type = hotelType.type,
                roomCount = roomsCount,
                children = childrenAges.joinToString(separator = ",")
            )
        )
        val response = api.startHotelSearch(
            request
        )
        // Both checks run before any mapping, so startSearchMapper only sees a response after
        // checkErrors and checkSuccess have returned. Every method here keeps this same order.
        checkErrors(response)
        checkSuccess(response)
        return VariantMappers.startSearchMapper(response)
    }

    /**
     * Sends the same request type as cancelBooking but with annulate true and to the annul
     * endpoint.
     */
    override suspend fun cancelHotelBooking(
        id: Long,
    ) {
        // The session id is passed as-is, with no null or blank check at this point.
        val login = prefsWrapper.sessionIdPref().get()
        val request = HotelBookingCancelRequest(
            params = HotelBookingCancelRequest.Params(
                sessionId = login, serviceId = id, annulate = true
            )
        )
        // This request carries annulate true and is sent through cancelHotelBookingAgain. The
        // function returns nothing, so success is shown only by both checks returning.
        val response = api.cancelHotelBookingAgain(request)
        checkErrors(response)
        checkSuccess(response)
    }

    /**
     * The returned pair is whatever searchResultsMapper builds from the response. serviceId is
     * sent as requestId.
     */
    override suspend fun searchHotels(
        serviceId: Long,
        userIds: List<Long>,
        groupIds: List<Long>,
    ): Pair<List<HotelVariant>, Boolean> {
        val login = prefsWrapper.sessionIdPref().get()
        val request = HotelSearchResultsRequest(
            params = HotelSearchResultsRequest.Params(
                sessionId = login,
                requestId = serviceId,
                alleVoUsers = AlleVoUsersParams(
                    travelpolicyuser = userIds.map {
                        AlleVoUserParams(
                            userId = it.toString()
                        )
                    } + groupIds.map {
                        AlleVoUserParams(
                            tpId = it.toString()
                        )
                    }
                )
            )
        )
        val response = api.getHotelSearchResults(
            request
        )
        checkErrors(response)
        checkSuccess(response)
        return VariantMappers.searchResultsMapper(response)
    }

    /**
     * Despite its name, this sends a HotelBookingPurchaseRequest through purchaseHotelBooking,
     * carrying only the session id and the service id.
     */
    override suspend fun rejectHotelBooking(
        id: Long,
    ) {
        val login = prefsWrapper.sessionIdPref().get()
        val request = HotelBookingPurchaseRequest(
            params = HotelBookingPurchaseRequest.Params(
                sessionId = login, serviceId = id
            )
        )
        val response = api.purchaseHotelBooking(request)
        checkErrors(response)
        checkSuccess(response)
    }

    override suspend fun getHotelRoom(
        serviceId: Long,
        countryId: Long,
        regionId: Long,
        startDate: LocalDate,
        endDate: LocalDate,
        guestsCount: Int,
        rateId: Long,
        guestUserIds: List<Long>,
        groupIds: List<Long>,
        arrivalTime: LocalTime?,
        departureTime: LocalTime?,
    ): HotelVariant {
        val login = prefsWrapper.sessionIdPref().get()
        // The parameters are renamed here too: serviceId goes to orderId, rateId to requestId,
        // regionId to hotelId and countryId to companyId.
        val request = HotelDetailsRequest(
            params = HotelDetailsRequest.Params(
                sessionId = login,
                dateFrom = startDate.formatTemporal("yyyy-MM-dd"),
                dateTo = endDate.formatTemporal("yyyy-MM-dd"),
                orderId = serviceId,
                requestId = rateId,
                hotelId = regionId,
                companyId = countryId,
                countAdt = guestsCount,
                alleVoUsers = AlleVoUsersParams(
                    travelpolicyuser = guestUserIds.map {
                        AlleVoUserParams(
                            userId = it.toString()
                        )
                    } + groupIds.map {
                        AlleVoUserParams(
                            tpId = it.toString()
                        )
                    }
                ),
                upSells = HotelDetailsRequest.UpSells(
                    earlyCheckIn = arrivalTime?.formatTemporal("HH:mm"),
                    lateCheckOut = departureTime?.formatTemporal("HH:mm"),
                )
            )
        )
        val response = api.getHotelDetails(
            request
        )
        checkErrors(response)
        checkSuccess(response)
        return VariantMappers.hotelDetailsMapper(response)
    }

    override suspend fun getHotelBookingDigest(
        hotelCode: String,
        serviceId: Long,
        roomId: Long,
        rateId: Long,
        allotmentId: String,
        price: Double,
        passports: List<HotelRoomBookingParams.Person>,
        roomsCount: Int,
        isRefundable: Boolean,
    ): HotelBookingDigest {
        val login = prefsWrapper.sessionIdPref().get()
        // With a single room, all passports go into that room in their original order.
        val rooms = if (roomsCount == 1) listOf(
            passports.toGroupBookingRoom()
        ) else {
            // Spread the guests over the rooms, the first rooms take the leftover guests one each
            val rooms = mutableListOf<HotelRoomBookingRequest.GroupBookingRoom>()
            // Guests are split into consecutive blocks of the passport list. For example, 7 guests
            // in 3 rooms gives 2 per room with 1 left over, so the rooms take indices 0–3, 3–5 and
            // 5–7, holding 3, 2 and 2 guests. With 2 guests in 3 rooms, usersPerRoom is 0, so the
            // rooms hold 1, 1 and 0 guests.
            val usersPerRoom = passports.size / roomsCount
            var remainingUsers = passports.size % roomsCount
            var remainIndex = 0
            repeat(roomsCount) {
                // A room takes one extra guest only while leftover guests remain. This makes the
                // last end equal passports.size, so subList never runs past the list.
                val end = remainIndex + usersPerRoom + (if (remainingUsers > 0) 1 else 0)
                rooms.add(passports.subList(remainIndex, end).toGroupBookingRoom())
                if (remainingUsers > 0) remainingUsers--
                remainIndex = end
            }
            rooms
        }
        // The parameters map onto differently named fields: hotelCode goes to hash, roomId to
        // hotelId, allotmentId to comment and isRefundable to allowDuplicate. The price is sent as
        // its Double string, so 1500 becomes "1500.0".
        val data = HotelRoomBookingRequest(
            params = HotelRoomBookingRequest.Params(
                sessionId = login,
                hash = hotelCode,
                rooms = HotelRoomBookingRequest.RoomsPayload(
                    groupBookingRoom = rooms
                ),
                orderId = serviceId,
                requestId = rateId,
                hotelId = roomId,
                comment = allotmentId,
                price = price.toString(),
                allowDuplicate = isRefundable
            )
        )
        val response = api.bookHotelRoom(
            data
        )
        checkErrors(response)
        checkSuccess(response)
        // The response is cast to BookRoomResponse and result is asserted non-null, so either step
        // fails with an exception rather than returning a partial digest. The three ids are read
        // as longs from the hotel_service JSON object under the keys hotel_service_order_id,
        // service_id and hotel_service_id.
        return (response as BookRoomResponse).result!!.hotelService.asJsonObject.let {
            HotelBookingDigest(
                tripId = it["hotel_service_order_id"].asLong,
                serviceId = it["service_id"].asLong,
                hotelServiceId = it["hotel_service_id"].asLong
            )
        }

    }

    /**
     * Each person keeps only userId and docId, and the list order is preserved in the request.
     */
    private fun List<HotelRoomBookingParams.Person>.toGroupBookingRoom() =
        HotelRoomBookingRequest.GroupBookingRoom(
            persons = HotelRoomBookingRequest.Persons(
                person = map {
                    HotelRoomBookingRequest.Person(
                        userId = it.userId, docId = it.docId
                    )
                }
            )
        )

    /**
     * Differs from annulBooking only in annulate false and the cancel endpoint.
     */
    override suspend fun removeHotelFavorite(
        id: Long,
    ) {
        // Despite its name, this sends the cancel request with annulate false through the
        // cancelHotelBooking endpoint. It returns nothing, and failure is reported only through
        // the two checks.
        val login = prefsWrapper.sessionIdPref().get()
        val request = HotelBookingCancelRequest(
            params = HotelBookingCancelRequest.Params(
                sessionId = login, serviceId = id, annulate = false
            )
        )
        val response = api.cancelHotelBooking(request)
        checkErrors(response)
        checkSuccess(response)
    }
}
