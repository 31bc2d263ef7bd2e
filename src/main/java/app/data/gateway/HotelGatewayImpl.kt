package app.data.gateway

import app.api.ApiService
import app.domain.HotelApi
import app.mapper.ResponseMappers2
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
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant

/**
 * Every call reads the agent login from preferences again, so a changed login applies to the next
 * request without recreating this gateway.
 */
class HotelGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper,
) : HotelApi {
    override suspend fun bookHotel(
        cclCode: Long,
        countryId: Long,
        hotelId: Long,
        fromDate: LocalDate,
        toDate: LocalDate,
        adultsCount: Int,
        childrenAges: List<Long>,
        hotelType: HotelCityType,
        roomsCount: Int,
    ): Long {
        val login = prefsWrapper.agentLoginPreference().get()
        val request = HotelStartSearchRequest(
            params = HotelStartSearchRequest.Params(
                requestAgentLogin = login,
                city_id = cclCode,
                id = hotelId,
                country_id = countryId,
                checkin = fromDate.formatTemporal("yyyy-MM-dd"),
                checkout = toDate.formatTemporal("yyyy-MM-dd"),
                quantity_persons = adultsCount,
                type = hotelType.type,
                quantity_rooms = roomsCount,
                ages = childrenAges.joinToString(separator = ",")
            )
        )
        val response = api.startHotelSearch(
            request
        )
        // Both checks run before the response is mapped, so the mapper only sees responses that
        // passed them.
        checkErrors(response)
        checkSuccess(response)
        return ResponseMappers2.startSearchMapper(response)
    }

    /**
     * Sends the same request type as cancelBooking but with isFrontLogic true and to the annul
     * endpoint.
     */
    override suspend fun cancelHotelBooking(
        id: Long,
    ) {
        val login = prefsWrapper.agentLoginPreference().get()
        val request = HotelBookingCancelRequest(
            params = HotelBookingCancelRequest.Params(
                requestAgentLogin = login, hotel_service_order_id = id, isFrontLogic = true
            )
        )
        val response = api.cancelHotelBookingAgain(request)
        checkErrors(response)
        checkSuccess(response)
    }

    override suspend fun searchHotels(
        serviceId: Long,
        userIds: List<Long>,
        groupIds: List<Long>,
    ): Pair<List<HotelVariant>, Boolean> {
        val login = prefsWrapper.agentLoginPreference().get()
        val request = HotelSearchResultsRequest(
            params = HotelSearchResultsRequest.Params(
                requestAgentLogin = login,
                hotel_service_id = serviceId,
                travel_policy_users = AlleVoUsersParams(
                    users = userIds.map {
                        AlleVoUserParams(
                            user_id = it.toString()
                        )
                    } + groupIds.map {
                        AlleVoUserParams(
                            group_id = it.toString()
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
        return ResponseMappers2.searchResultsMapper(response)
    }

    override suspend fun rejectHotelBooking(
        id: Long,
    ) {
        val login = prefsWrapper.agentLoginPreference().get()
        val request = HotelBookingPurchaseRequest(
            params = HotelBookingPurchaseRequest.Params(
                requestAgentLogin = login, `object` = id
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
        val login = prefsWrapper.agentLoginPreference().get()
        val request = HotelDetailsRequest(
            params = HotelDetailsRequest.Params(
                requestAgentLogin = login,
                checkin = startDate.formatTemporal("yyyy-MM-dd"),
                checkout = endDate.formatTemporal("yyyy-MM-dd"),
                hotel_id = serviceId,
                rate_id = rateId,
                region_id = regionId,
                country_id = countryId,
                guests_count = guestsCount,
                travel_policy_users = AlleVoUsersParams(
                    users = guestUserIds.map {
                        AlleVoUserParams(
                            user_id = it.toString()
                        )
                    } + groupIds.map {
                        AlleVoUserParams(
                            group_id = it.toString()
                        )
                    }
                ),
                upsells = HotelDetailsRequest.UpSells(
                    early_checkin = arrivalTime?.formatTemporal("HH:mm"),
                    late_checkout = departureTime?.formatTemporal("HH:mm"),
                )
            )
        )
        val response = api.getHotelDetails(
            request
        )
        checkErrors(response)
        checkSuccess(response)
        return ResponseMappers2.hotelDetailsMapper(response)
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
        val login = prefsWrapper.agentLoginPreference().get()
        // A single room takes every passport without splitting.
        val rooms = if (roomsCount == 1) listOf(
            passports.toGroupBookingRoom()
        ) else {
            // Spread the guests over the rooms, the first rooms take the leftover guests one each
            val rooms = mutableListOf<HotelRoomBookingRequest.GroupBookingRoom>()
            // Example: 5 guests in 2 rooms gives 2 per room with 1 left over, so the first room
            // gets guests 0..2 and the second gets 3..4. With fewer guests than rooms the last
            // rooms get empty lists, and a roomsCount of zero throws ArithmeticException here.
            val usersPerRoom = passports.size / roomsCount
            var remainingUsers = passports.size % roomsCount
            var remainIndex = 0
            repeat(roomsCount) {
                // The extra guest goes to this room only while leftovers remain, so the last end
                // always equals passports.size and the sublists never overlap.
                val end = remainIndex + usersPerRoom + (if (remainingUsers > 0) 1 else 0)
                rooms.add(passports.subList(remainIndex, end).toGroupBookingRoom())
                if (remainingUsers > 0) remainingUsers--
                remainIndex = end
            }
            rooms
        }
        val data = HotelRoomBookingRequest(
            params = HotelRoomBookingRequest.Params(
                requestAgentLogin = login,
                rooms = HotelRoomBookingRequest.RoomsPayload(
                    groupBookingRooms = rooms
                ),
                total = price.toString(),
                hotel_id = hotelCode,
                hotel_service_id = serviceId,
                allotment_id = allotmentId,
                rate_id = rateId,
                room_type_id = roomId,
                isRefundable = isRefundable
            )
        )
        val response = api.bookHotelRoom(
            data
        )
        checkErrors(response)
        checkSuccess(response)
        // This throws if the response is not a BookRoomResponse, if result is null, or if any of
        // the three keys is missing from hotelService.
        return (response as BookRoomResponse).result!!.hotelService.asJsonObject.let {
            HotelBookingDigest(
                id = it["hotel_service_order_id"].asLong,
                realId = it["service_id"].asLong,
                serviceId = it["hotel_service_id"].asLong
            )
        }

    }

    /**
     * Keeps the passport order and maps each person to its userId and docId.
     */
    private fun List<HotelRoomBookingParams.Person>.toGroupBookingRoom() =
        HotelRoomBookingRequest.GroupBookingRoom(
            persons = HotelRoomBookingRequest.Persons(
                persons = map {
                    HotelRoomBookingRequest.Person(
                        userId = it.userId, documentId = it.docId
                    )
                }
            )
        )

    /**
     * Differs from annulBooking only in isFrontLogic false and the cancel endpoint.
     */
    override suspend fun removeHotelFavorite(
        id: Long,
    ) {
        val login = prefsWrapper.agentLoginPreference().get()
        val request = HotelBookingCancelRequest(
            params = HotelBookingCancelRequest.Params(
                requestAgentLogin = login, hotel_service_order_id = id, isFrontLogic = false
            )
        )
        val response = api.cancelHotelBooking(request)
        checkErrors(response)
        checkSuccess(response)
    }
}
