package app.data.gateway

import app.api.ApiService
import app.domain.BusApi
import app.mapper.ResponseMappers
import app.mapper.ResponseMappers2
import app.network.requireNoErrors
import app.network.requireSuccess
import prefs.PrefsWrapper
import app.update.formatDate
import java.time.LocalDate
import ru.cybenia.app.data.network.model.request.bus.BusBookingRequest
import ru.cybenia.app.data.network.model.request.bus.BusCancelAmountRequest
import ru.cybenia.app.data.network.model.request.bus.BusPlacesRequest
import ru.cybenia.app.data.network.model.request.bus.BusServiceAnnulRequest
import ru.cybenia.app.data.network.model.request.bus.BusServiceCancelRequest
import ru.cybenia.app.data.network.model.request.bus.BusServicePurchaseRequest
import ru.cybenia.app.data.network.model.request.bus.BusVariantRequest
import ru.cybenia.app.data.network.model.request.bus.TicketPayload
import ru.cybenia.app.domain.model.service.BusCancelAmount
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.BusVariant
import ru.cybenia.app.domain.model.variant.bus.BusPlaces

/**
 * Each BusApi call builds a request carrying the current session token, then runs requireSuccess
 * and requireNoErrors before anything is returned or mapped.
 */
class BusGatewayImpl(
    val api: ApiService,
    val prefsWrapper: PrefsWrapper
) : BusApi {

    override suspend fun payBusBooking(id: Long) {
        val response = api.annulBusService(
            request = BusServiceAnnulRequest(
                params = BusServiceAnnulRequest.Params(
                    token = sessionToken,
                    id = id
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()
    }

    override suspend fun cancelBusBooking(id: Long) {
        val response = api.purchaseBusService(
            request = BusServicePurchaseRequest(
                params = BusServicePurchaseRequest.Params(
                    token = sessionToken,
                    id = id
                )
            ),
        )
        response.requireSuccess()
        response.requireNoErrors()
    }

    override suspend fun cancelBusTickets(id: Long, tickets: List<BusCancelAmount.CancelTicket>) {
        val response = api.cancelBusService(
            request = BusServiceCancelRequest(
                params = BusServiceCancelRequest.Params(
                    token = sessionToken,
                    id = id,
                    ticket = BusServiceCancelRequest.Params.TicketParams(tickets = tickets.map {
                        // Arguments are positional: the ticket id, the penalty widened to Double,
                        // then two nulls. Keep this order if TicketPayload's parameters change.
                        TicketPayload(
                            it.id,
                            it.penalty.toDouble(),
                            null,
                            null
                        )
                    })
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()
    }

    override suspend fun getCancelAmount(
        id: Long
    ): BusCancelAmount {
        val response = api.getBusCancelAmount(
            request = BusCancelAmountRequest(
                params = BusCancelAmountRequest.Params(
                    token = sessionToken,
                    id = id
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()

        // Mapping runs only after both checks, so the mapper never sees a response that failed
        // them.
        return ResponseMappers.busCancelAmountMapper(response)
    }

    override suspend fun createBusBooking(
        id: Long,
        comment: String?,
        passengers: List<Passenger>,
        infants: Map<Long, Int>
    ): Long {
        val response = api.bookBus(
            request = BusBookingRequest(
                params = BusBookingRequest.Params(
                    token = sessionToken,
                    variantId = id,
                    comment = comment,
                    passengers = BusBookingRequest.Passengers(
                        passengerParams = passengers.map {
                            BusBookingRequest.Passengers.BusPassengerParams(
                                personId = it.passengerId,
                                documentId = it.selectedDocument?.id ?: 0,
                                infantCount = infants[it.passengerId] ?: 0
                            )
                        }
                    )
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()

        // Returns 0 when the result or its orderId is null, even after both checks have passed, so
        // callers must treat 0 as "no order id".
        return response.result?.orderId ?: 0
    }

    override suspend fun searchBusVariants(
        arrivalCityId: Long,
        departureCityId: Long,
        adultCount: Int,
        childCount: Int,
        departureDate: LocalDate,
        infantCount: Int
    ): List<BusVariant> {
        val response = api.getBusVariants(
            request = BusVariantRequest(
                params = BusVariantRequest.Params(
                    token = sessionToken,
                    arrivalCityId = arrivalCityId,
                    departureCityId = departureCityId,
                    searchSegment = BusVariantRequest.BusSearchSegment(
                        segments = listOf(
                            BusVariantRequest.BusSearchSegmentPayload(
                                adultCount = adultCount,
                                childCount = childCount,
                                departureDate = departureDate.formatDate("yyyy-MM-dd"),
                                infantCount = infantCount
                            )
                        )
                    )
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()

        return ResponseMappers2.busVariantsMapper(response)
    }

    override suspend fun getBusPlaces(
        amadeusId: Long,
        query: String
    ): BusPlaces {
        val response = api.getBusPlaces(
            request = BusPlacesRequest(
                params = BusPlacesRequest.Params(
                    token = sessionToken,
                    amadeusId = amadeusId,
                    query = query
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()

        return ResponseMappers2.busPlacesMapper(response)
    }

    /**
     * Read from prefs on every access rather than captured at construction, so each request
     * carries whatever token is stored at call time.
     */
    val sessionToken: String get() = prefsWrapper.sessionToken.get()
}
