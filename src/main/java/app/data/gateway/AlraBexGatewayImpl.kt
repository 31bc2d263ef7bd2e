/*
 * Builds AlraBex requests for booking, variant search, service details and price updates from
 * domain inputs, sends each through ApiService, and maps the replies of the two lookup calls into
 * domain models. Every request is wrapped in a Params object whose sessionId comes from the
 * session id preference rather than from a caller argument. Booking and price update return Unit,
 * so a caller learns of failure only through what checkResponse and processResponse do. The
 * companion's two patterns split the date handling: booking sends a full date-time, while variant
 * search sends a calendar date only.
 */
package app.data.gateway

import app.api.ApiService
import app.mapper.AlraBexDetailsMapper
import app.mapper.AlraBexVariantMapper
import app.domain.AlraBexGateway
import app.network.checkResponse
import app.network.processResponse
import app.update.formatDate
import app.update.formatDateTime
import prefs.PrefsWrapper
import java.time.LocalDate
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexBookingRequest
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexPassenger
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexPassengerPayload
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexServiceCancelWithPenaltyRequest
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexServiceDetailRequest
import ru.cybenia.app.data.network.model.request.alrabex.AlraBexVariantsRequest
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant

/**
 * Each call reads the session id from prefs, sends one request, then runs checkResponse and
 * processResponse in that same order before any result is read.
 */
class AlraBexGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper
) : AlraBexGateway {
    /**
     * Derives the flight's origin and destination from the direction and the filter, then sends
     * one booking for a single flight that carries every passenger of the filter; a passenger with
     * no selected document is sent with docId 0.
     */
    override suspend fun bookAlraBex(
        tripId: Long,
        filter: AlraBexTicketFilter,
        direction: AlraBexVariant.Direction,
        variantId: String,
        ticketClass: String
    ) {
        // For an arrival the VIP hall airport is the destination of the flight
        val departure =
            if (direction == AlraBexVariant.Direction.ARRIVAL) filter.secondRoute?.code else filter.airport?.airportCodeIATA
        // Mirrors departure: for a DEPARTURE direction the filter's airport becomes the origin and
        // secondRoute the destination, and for ARRIVAL the two swap; either code may be null and
        // is then sent as an empty string.
        val arrival =
            if (direction == AlraBexVariant.Direction.ARRIVAL) filter.airport?.airportCodeIATA else filter.secondRoute?.code
        val device = prefsWrapper.sessionIdPref().get()
        // One filter.dateTime fills both flightDate and the flight's time, in the
        // "yyyy-MM-dd HH:mm:ss" pattern. ticketClass is copied into the flight and into every
        // passenger entry.
        val response = api.bookAlraBex(
            AlraBexBookingRequest(
                AlraBexBookingRequest.Params(
                    sessionId = device,
                    orderId = tripId,
                    booking = AlraBexBookingRequest.AlraBexBookingPayload(
                        clientComment = filter.commentary,
                        flightDate = formatDateTime(filter.dateTime,dateFormatPattern),
                        flights = AlraBexBookingRequest.AlraBexFlight(
                            listOf(
                                AlraBexBookingRequest.AlraBexFlightPayload(
                                    number = filter.flightNumber,
                                    origin = departure ?: "",
                                    destination = arrival ?: "",
                                    time = formatDateTime(filter.dateTime,dateFormatPattern),
                                    ticketClass = ticketClass
                                )
                            )
                        ),
                        passengers = AlraBexPassenger(
                            filter.passengers.map { passenger ->
                                AlraBexPassengerPayload(
                                    userId = passenger.passengerId,
                                    docId = passenger.selectedDocument?.id ?: 0L,
                                    ticketClass = ticketClass
                                )
                            }
                        ),
                        variantId = variantId
                    )
                )
            )
        )
        response.checkResponse()
        response.processResponse()
    }

    /**
     * Lists bookable variants for one airport, company, trip and date; the date goes out as text
     * in the date-only pattern, with no time part.
     */
    override suspend fun getAlraBexVariants(
        companyId: Long,
        airportId: Long,
        tripId: Long,
        date: LocalDate,
        passengers: List<Passenger>
    ): List<AlraBexVariant> {
        val device = prefsWrapper.sessionIdPref().get()
        val response = api.getAlraBexVariants(
            AlraBexVariantsRequest(
                AlraBexVariantsRequest.Params(
                    sessionId = device,
                    companyId = companyId,
                    airportId = airportId,
                    orderId = tripId,
                    date = formatDate(date,vipDateFormatPattern),
                    passengers = AlraBexPassenger(
                        passengers.map {
                            // Only the user id is set for each passenger here, whereas booking
                            // also sends the document id and the ticket class.
                            AlraBexPassengerPayload(userId = it.passengerId)
                        }
                    )
                )
            )
        )
        response.checkResponse()
        response.processResponse()
        // A reply without a result or without variants yields an empty list instead of null; each
        // remaining entry is converted by AlraBexVariantMapper in the order received.
        return response.result?.variants?.map(AlraBexVariantMapper).orEmpty()
    }

    override suspend fun getAlraBexServiceDetails(
        companyId: Long,
        variantId: String
    ): AlraBexServiceDetails {
        val device = prefsWrapper.sessionIdPref().get()
        val response = api.getAlraBexServiceDetail(
            AlraBexServiceDetailRequest(
                AlraBexServiceDetailRequest.Params(
                    sessionId = device,
                    companyId = companyId,
                    variantId = variantId
                )
            )
        )
        response.checkResponse()
        response.processResponse()
        // The mapper receives info even when result is null, in which case it is called with null.
        return AlraBexDetailsMapper(response.result?.info)
    }

    /**
     * The new price goes out through the cancel-with-penalty request as the penalty, keyed by the
     * service id.
     */
    override suspend fun updateAlraBexPrice(serviceId: Long, price: Double) {
        val device = prefsWrapper.sessionIdPref().get()
        val response = api.cancelAlraBexServiceWithPenalty(
            AlraBexServiceCancelWithPenaltyRequest(
                AlraBexServiceCancelWithPenaltyRequest.Params(
                    sessionId = device,
                    serviceId = serviceId,
                    penalty = price
                )
            )
        )
        response.checkResponse()
        response.processResponse()
    }

    companion object {
        /**
         * Used for both flightDate and the flight time in bookAlraBex.
         */
        private const val dateFormatPattern = "yyyy-MM-dd HH:mm:ss"
        /**
         * Used only for the variant search date in getAlraBexVariants.
         */
        private const val vipDateFormatPattern = "yyyy-MM-dd"
    }
}
