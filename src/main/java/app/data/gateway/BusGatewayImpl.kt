/*
 * Implements BusApi by turning each bus operation into a typed request for ApiService and awaiting
 * the response. Every method follows the same path: build the request with the current session
 * token, call the API, pass the response through requireSuccess and then requireNoErrors, and only
 * then return nothing, a raw field or the output of BusCancelAmountMapper or VariantMappers. The
 * class holds no state of its own beyond the API and the preferences wrapper, so calls can be made
 * in any order.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.BusApi
import app.mapper.BusCancelAmountMapper
import app.mapper.VariantMappers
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
 * Both dependencies are public vals, so callers can reach the same ApiService and PrefsWrapper
 * that the gateway uses.
 */
class BusGatewayImpl(
    val api: ApiService,
    val prefsWrapper: PrefsWrapper
) : BusApi {

    override suspend fun payBusBooking(id: Long) {
        val response = api.annulBusService(
            request = BusServiceAnnulRequest(
                params = BusServiceAnnulRequest.Params(
                    sessionId = sessionToken,
                    serviceId = id
                )
            )
        )
        // The response is read or returned only after both checks have run in this order, and this
        // holds in every method here.
        response.requireSuccess()
        response.requireNoErrors()
    }

    override suspend fun cancelBusBooking(id: Long) {
        val response = api.purchaseBusService(
            request = BusServicePurchaseRequest(
                params = BusServicePurchaseRequest.Params(
                    sessionId = sessionToken,
                    serviceId = id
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
                    sessionId = sessionToken,
                    serviceId = id,
                    tickets = BusServiceCancelRequest.Params.TicketParams(ticket = tickets.map {
                        // Each cancel ticket maps to one payload carrying its id and its penalty
                        // widened to Double, with the last two arguments left null.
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
                    sessionId = sessionToken,
                    serviceId = id
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()

        // The mapper receives the whole response, not just its result, so it can read any part of
        // what the server sent.
        return BusCancelAmountMapper(response)
    }

    override suspend fun createBusBooking(
        tripId: Long,
        variantId: String,
        passengers: List<Passenger>,
        seats: Map<Long, Int>
    ): Long {
        val response = api.bookBus(
            request = BusBookingRequest(
                params = BusBookingRequest.Params(
                    sessionId = sessionToken,
                    orderId = tripId,
                    passengers = BusBookingRequest.Passengers(
                        passenger = passengers.map {
                            BusBookingRequest.Passengers.BusPassengerParams(
                                id = it.passengerId,
                                documentId = it.selectedDocument?.id ?: 0,
                                seatNumber = seats[it.passengerId] ?: 0
                            )
                        }
                    ),
                    variantId = variantId
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()

        // If the response has no result, or the result has no orderId, 0 is returned instead of
        // throwing.
        return response.result?.orderId ?: 0
    }

    override suspend fun searchBusVariants(
        tripId: Long,
        companyId: Long,
        from: Int,
        to: Int,
        date: LocalDate,
        passengersCount: Int
    ): List<BusVariant> {
        val response = api.getBusVariants(
            request = BusVariantRequest(
                params = BusVariantRequest.Params(
                    sessionId = sessionToken,
                    companyId = companyId,
                    orderId = tripId,
                    segments = BusVariantRequest.BusSearchSegment(
                        segment = listOf(
                            BusVariantRequest.BusSearchSegmentPayload(
                                from = from,
                                to = to,
                                date = date.formatDate("yyyy-MM-dd"),
                                passengerCount = passengersCount
                            )
                        )
                    )
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()

        // The mapper builds the variant list from the whole response.
        return VariantMappers.busVariantsMapper(response)
    }

    override suspend fun getBusPlaces(
        companyId: Long,
        variantId: String
    ): BusPlaces {
        val response = api.getBusPlaces(
            request = BusPlacesRequest(
                params = BusPlacesRequest.Params(
                    sessionId = sessionToken,
                    companyId = companyId,
                    variantId = variantId
                )
            )
        )
        response.requireSuccess()
        response.requireNoErrors()

        return VariantMappers.busPlacesMapper(response)
    }

    /**
     * This getter reads the preference again on each access, so every request carries the token
     * stored at the moment it is built, and a token changed between calls is picked up without
     * recreating the gateway.
     */
    val sessionToken: String get() = prefsWrapper.sessionToken.get()
}
