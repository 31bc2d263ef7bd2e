/*
 * Implements AviaApi by turning each call into a request object that carries the session token
 * from PrefsWrapper, sending it through ApiService, and passing the response through
 * handleAndSimplify and, in most methods, checkResult before any mapping. Methods that return data
 * hand the response to a mapper object that builds domain models. The class holds no mutable state
 * of its own; every method reads the token again, so each request uses whatever token is stored at
 * that moment. searchFlights and searchFares build the same segment and traveller payloads, so a
 * change to one usually belongs in both.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.AviaApi
import app.mapper.AviaBookingDigestMapper
import app.mapper.DuplicateServiceMapper
import app.mapper.VariantMappers
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import app.mapper.GarvaLinTrackMappers
import app.mapper.AlleVoRestrictionMapper
import prefs.PrefsWrapper
import app.update.formatDate
import app.util.checkResult
import app.util.handleAndSimplify
import caltevex.CalteVexModel
import java.time.LocalDate
import ru.cybenia.app.data.network.model.request.CompanyIdsPayload
import ru.cybenia.app.data.network.model.request.AlleVoUserParams
import ru.cybenia.app.data.network.model.request.AlleVoUsersParams
import ru.cybenia.app.data.network.model.request.avia.AviaBookingRequest
import ru.cybenia.app.data.network.model.request.avia.AviaFaresRequest
import ru.cybenia.app.data.network.model.request.avia.AviaSegmentRqParams
import ru.cybenia.app.data.network.model.request.avia.AviaSegmentsParams
import ru.cybenia.app.data.network.model.request.avia.GarvaLinTrackRequest
import ru.cybenia.app.data.network.model.request.avia.AviaTicketCancelRequest
import ru.cybenia.app.data.network.model.request.avia.AviaTicketPurchaseRequest
import ru.cybenia.app.data.network.model.request.avia.AviaTrackRequest
import ru.cybenia.app.data.network.model.request.avia.AviaVariantsRequest
import ru.cybenia.app.data.network.model.request.avia.DuplicateServiceRequest
import ru.cybenia.app.domain.model.params.AviaSegmentParams
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.avia.AviaBookingDigest
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.domain.model.variant.avia.AviaFare
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack
import ru.cybenia.app.domain.model.variant.avia.AviaVariant
import ru.cybenia.app.domain.model.variant.avia.AviaWayType

/**
 * Gateway between the domain AviaApi contract and the network layer; its only dependencies are the
 * API service and the preferences wrapper that supplies the session token.
 */
class AviaGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper,
) : AviaApi {

    override suspend fun saveFlightPassengers(
        orderId: Long,
        passengerIds: List<Long>,
    ) {

        // The token is read on every call rather than cached, so a token replaced in preferences
        // takes effect on the next request.
        val token = prefsWrapper.getTokenPreference().get()
        // Despite the method name, this builds a ticket cancel request: orderId becomes the
        // serviceId, and the passenger ids are wrapped as the tickets to cancel.
        val request = AviaTicketCancelRequest(
            AviaTicketCancelRequest.Params(
                sessionId = token,
                serviceId = orderId,
                tickets = AviaTicketCancelRequest.TicketsParams(passengerIds)
            )
        )

        // handleAndSimplify runs before checkResult on the same response, and the method returns
        // nothing, so any outcome is reported only through what those two calls do.
        val response = api.cancelAviaTicket(request)
        response.handleAndSimplify()
        response.checkResult()
    }

    override suspend fun cancelAviaBooking(orderId: Long) {
        val token = prefsWrapper.getTokenPreference().get()
        // The body sends a track request containing only the session and the orderId as serviceId,
        // and the API call made is trackAvia.
        val request = AviaTrackRequest(
            AviaTrackRequest.Params(
                sessionId = token,
                serviceId = orderId,
            )
        )

        val response = api.trackAvia(request)
        response.handleAndSimplify()
        response.checkResult()
    }

    override suspend fun searchFlights(
        tripId: Long,
        companyId: Long,
        stops: Int,
        seatsAdt: Int,
        seatsChd: Int,
        seatsInf: Int,
        serviceClass: GarvaLinClass,
        wayType: AviaWayType,
        segmentParams: List<AviaSegmentParams>,
        nonEmployees: List<Long>,
        employees: List<Long>,
    ): List<AviaVariant> {

        val token = prefsWrapper.getTokenPreference().get()

        // Non-employees are sent with tpId and employees with userId, in that order; for example,
        // nonEmployees [5] and employees [7] give [tpId "5", userId "7"]. Empty input lists
        // produce an empty users list.
        val users =
            nonEmployees.map { AlleVoUserParams(tpId = it.toString()) } +
            employees.map { AlleVoUserParams(userId = it.toString()) }

        // tripId is sent as orderId, and the class and way type are sent as their codes. mergeOW
        // is always false in this request.
        val request = AviaVariantsRequest(
            AviaVariantsRequest.Params(
                sessionId = token,
                orderId = tripId,
                companyId = companyId,
                stops = stops,
                serviceClass = serviceClass.code,
                type = wayType.code,
                seatsAdt = seatsAdt,
                seatsChd = seatsChd,
                seatsInf = seatsInf,
                segments = AviaSegmentsParams(
                    segmentParams.map {
                        // Each domain segment maps one-to-one to a request segment, with departure
                        // and arrival renamed to from and to, so segment order is kept.
                        AviaSegmentRqParams(
                            id = it.id,
                            from = it.departure,
                            to = it.arrival,
                            date = it.date
                        )
                    }
                ),
                alleVoUsers = AlleVoUsersParams(users),
                mergeOW = false
            )
        )

        val response = api.getAviaVariants(request)
        response.handleAndSimplify()
        response.checkResult()

        // `!!` throws if the response carries no result. A missing alleVo list yields no
        // restrictions, not an error, so variants still come back with empty restriction lists.
        val alleVoRestrictions =
            response.result!!.alleVo?.map { AlleVoRestrictionMapper.INSTANCE.invoke(it) as AlleVoRestriction } ?: emptyList()

        // Restrictions are matched by comparing string forms of the ids. A variant whose variantId
        // is 42 receives only the restrictions whose variantId is "42", and a variant with no
        // match gets an empty list.
        return response.result.variants.map { payload ->

            val variant = VariantMappers.aviaVariantMapper(payload)

            // Attach only the restrictions that belong to this variant
            val restrictions = alleVoRestrictions.filter { it.variantId == payload.variantId.toString() }

            // copy replaces only the restriction list and leaves everything else the mapper
            // produced unchanged.
            variant.copy(alleVoRestrictions = restrictions)
        }
    }

    override suspend fun getServiceTrack(
        serviceId: Long,
        departureDate: LocalDate,
    ): GarvaLinTrack {

        val token = prefsWrapper.getTokenPreference().get()

        // The filter always sends an empty company id list. The departure date is turned into text
        // with the "yyyy-MM-dd" pattern before it is sent.
        val request =
            GarvaLinTrackRequest(
                GarvaLinTrackRequest.Params(
                    token,
                    GarvaLinTrackRequest.GarvaLinTrackFilters(
                        companyIds = CompanyIdsPayload(listOf()),
                        date = departureDate.formatDate("yyyy-MM-dd"),
                        serviceId = serviceId
                    )
                )
            )

        val response = api.getGarvaLinTrack(request)
        response.handleAndSimplify()
        response.checkResult()

        // The mapper receives the whole response object rather than only its result.
        return GarvaLinTrackMappers.GarvaLinTrackMapper(response)
    }

    override suspend fun getBookingDigest(
        tripId: Long,
        variantId: Long,
        passengers: List<Passenger>,
        possibleDuplicate: Int
    ): AviaBookingDigest {

        val token = prefsWrapper.getTokenPreference().get()

        // tripId travels as orderId, and possibleDuplicate is passed through unchanged as
        // allowDuplicate.
        val request = AviaBookingRequest(
            params = AviaBookingRequest.Params(
                sessionId = token,
                orderId = tripId,
                variantId = variantId,
                passengers = AviaBookingRequest.PassengersParams(
                    passenger = passengers.map {
                        // `!!` throws if any passenger has no selected document, and in that case
                        // no request is sent because the list is built first.
                        AviaBookingRequest.PassengerParams(
                            id = it.passengerId,
                            documentId = it.selectedDocument!!.id
                        )
                    }
                ),
                allowDuplicate = possibleDuplicate
            )
        )

        // After handleAndSimplify, the response goes straight to the booking digest mapper, and
        // the mapper's output is cast to AviaBookingDigest.
        val response = api.bookAvia(request)
        response.handleAndSimplify()

        return AviaBookingDigestMapper.INSTANCE.invoke(response) as AviaBookingDigest
    }

    override suspend fun getAirportsByCodes(
        departureDate: List<String>,
        employeeIds: List<Int>,
        possibleDuplicate: Int
    ): List<CalteVexModel> {

        val token = prefsWrapper.getTokenPreference().get()

        // The departure date strings are sent as the start dates and the employee ids as user ids.
        // possibleDuplicate is sent as the request type, and the API call is duplicateService.
        val request = DuplicateServiceRequest(
            DuplicateServiceRequest.Params(
                startDates = DuplicateServiceRequest.Date(
                    string = departureDate
                ),
                userIds = DuplicateServiceRequest.UserId(employeeIds),
                sessionId = token,
                type = possibleDuplicate
            )
        )

        val response = api.duplicateService(request)
        response.handleAndSimplify()
        response.checkResult()

        // The mapper's output is cast without checking its element type, so a list holding other
        // types fails only later, when an element is read as CalteVexModel.
        @Suppress("UNCHECKED_CAST")
        return DuplicateServiceMapper.INSTANCE.invoke(response) as List<CalteVexModel>
    }

    override suspend fun confirmAviaBooking(orderId: Long, companyId: Int) {
        val token = prefsWrapper.getTokenPreference().get()

        // Only the session and orderId, sent as serviceId, go into the purchase request.
        val request = AviaTicketPurchaseRequest(
            params = AviaTicketPurchaseRequest.Params(
                sessionId = token,
                serviceId = orderId,
            )
        )

        val response = api.purchaseAviaTicket(request)
        response.handleAndSimplify()
        response.checkResult()
    }

    override suspend fun searchFares(
        tripId: Long,
        companyId: Long,
        variantId: Long,
        stops: Int,
        seatsAdt: Int,
        seatsChd: Int,
        seatsInf: Int,
        serviceClass: GarvaLinClass,
        wayType: AviaWayType,
        segmentParams: List<AviaSegmentParams>,
        nonEmployees: List<Long>,
        employees: List<Long>,
    ): List<AviaFare> {

        val token = prefsWrapper.getTokenPreference().get()

        // Builds travellers the same way as searchFlights: non-employees first with tpId, then
        // employees with userId.
        val users =
            nonEmployees.map { AlleVoUserParams(tpId = it.toString()) } +
            employees.map { AlleVoUserParams(userId = it.toString()) }

        // Unlike the flight search request, this one adds the chosen variantId and does not set
        // mergeOW.
        val request = AviaFaresRequest(
            AviaFaresRequest.Params(
                sessionId = token,
                orderId = tripId,
                variantId = variantId,
                companyId = companyId,
                stops = stops,
                serviceClass = serviceClass.code,
                type = wayType.code,
                seatsAdt = seatsAdt,
                seatsChd = seatsChd,
                seatsInf = seatsInf,
                segments = AviaSegmentsParams(
                    segmentParams.map {
                        AviaSegmentRqParams(
                            id = it.id,
                            from = it.departure,
                            to = it.arrival,
                            date = it.date
                        )
                    }
                ),
                alleVoUsers = AlleVoUsersParams(users),
            )
        )

        val response = api.getAviaFares(request)
        response.handleAndSimplify()
        response.checkResult()

        // Fares are mapped from the whole response, and no per-variant restriction filtering is
        // applied here.
        return VariantMappers.aviaFareMapper(response)
    }
}
