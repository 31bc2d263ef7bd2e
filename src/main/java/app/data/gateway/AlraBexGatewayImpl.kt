package app.data.gateway

import app.api.ApiService
import app.mapper.ResponseMappers
import app.mapper.ResponseMappers2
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
 * Each call reads the device id from prefs, sends one request, then runs checkResponse and
 * processResponse in that same order before any result is read.
 */
class AlraBexGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper
) : AlraBexGateway {
    /**
     * The request always holds exactly one flight entry, and there is one passenger entry per
     * filter passenger.
     */
    override suspend fun bookAlraBex(
        tripId: Long,
        filter: AlraBexTicketFilter,
        direction: AlraBexVariant.Direction,
        contactPhone: String,
        contactEmail: String
    ) {
        // For an arrival the VIP hall airport is the destination of the flight
        val departure =
            if (direction == AlraBexVariant.Direction.ARRIVAL) filter.secondRoute?.code else filter.airport?.airportCodeIATA
        // This mirrors departure. For an arrival the chosen airport is where the flight lands;
        // otherwise it is the origin and secondRoute is the destination. A null code is sent as an
        // empty string.
        val arrival =
            if (direction == AlraBexVariant.Direction.ARRIVAL) filter.airport?.airportCodeIATA else filter.secondRoute?.code
        val device = prefsWrapper.deviceIdPreference().get()
        // One filter.dateTime fills both bookingDateTime and the flight's departureDateTime, in
        // the "yyyy-MM-dd HH:mm:ss" pattern. contactEmail is copied into the flight and into every
        // passenger entry.
        val response = api.bookAlraBex(
            AlraBexBookingRequest(
                AlraBexBookingRequest.Params(
                    deviceId = device,
                    tripId = tripId,
                    booking = AlraBexBookingRequest.AlraBexBookingPayload(
                        transferId = filter.commentary,
                        bookingDateTime = formatDateTime(filter.dateTime,dateFormatPattern),
                        flight = AlraBexBookingRequest.AlraBexFlight(
                            listOf(
                                AlraBexBookingRequest.AlraBexFlightPayload(
                                    code = filter.flightNumber,
                                    airportDeparture = departure ?: "",
                                    airportArrival = arrival ?: "",
                                    departureDateTime = formatDateTime(filter.dateTime,dateFormatPattern),
                                    notificationEmail = contactEmail
                                )
                            )
                        ),
                        passengers = AlraBexPassenger(
                            filter.passengers.map { passenger ->
                                AlraBexPassengerPayload(
                                    id = passenger.passengerId,
                                    documentId = passenger.selectedDocument?.id ?: 0L,
                                    notificationEmail = contactEmail
                                )
                            }
                        ),
                        notificationPhone = contactPhone
                    )
                )
            )
        )
        response.checkResponse()
        response.processResponse()
    }

    /**
     * Only the day of the date is sent here, in the "yyyy-MM-dd" pattern; booking sends a full
     * date-time instead.
     */
    override suspend fun getAlraBexVariants(
        tripId: Long,
        fromId: Long,
        toId: Long,
        date: LocalDate,
        passengers: List<Passenger>
    ): List<AlraBexVariant> {
        val device = prefsWrapper.deviceIdPreference().get()
        val response = api.getAlraBexVariants(
            AlraBexVariantsRequest(
                AlraBexVariantsRequest.Params(
                    deviceId = device,
                    routeTripId = tripId,
                    fromId = fromId,
                    toId = toId,
                    activityDate = formatDate(date,vipDateFormatPattern),
                    cliodPassengers = AlraBexPassenger(
                        passengers.map {
                            // Only passenger ids are sent for the variant search; the document id
                            // and email are left unset here.
                            AlraBexPassengerPayload(id = it.passengerId)
                        }
                    )
                )
            )
        )
        response.checkResponse()
        response.processResponse()
        // A null result or null variants list yields an empty list, not an error.
        return response.result?.variants?.map(ResponseMappers2.alraBexVariantMapper).orEmpty()
    }

    override suspend fun getAlraBexServiceDetails(
        tripId: Long,
        serviceCode: String
    ): AlraBexServiceDetails {
        val device = prefsWrapper.deviceIdPreference().get()
        val response = api.getAlraBexServiceDetail(
            AlraBexServiceDetailRequest(
                AlraBexServiceDetailRequest.Params(
                    deviceId = device,
                    routeTripId = tripId,
                    serviceCode = serviceCode
                )
            )
        )
        response.checkResponse()
        response.processResponse()
        // The mapper is handed info even when result or info is null.
        return ResponseMappers.alraBexServiceDetailsMapper(response.result?.info)
    }

    /**
     * The new price goes out through the cancel-with-penalty request as newPrice, keyed by the
     * provider service id.
     */
    override suspend fun updateAlraBexPrice(serviceId: Long, price: Double) {
        val device = prefsWrapper.deviceIdPreference().get()
        val response = api.cancelAlraBexServiceWithPenalty(
            AlraBexServiceCancelWithPenaltyRequest(
                AlraBexServiceCancelWithPenaltyRequest.Params(
                    deviceId = device,
                    providerServiceId = serviceId,
                    newPrice = price
                )
            )
        )
        response.checkResponse()
        response.processResponse()
    }

    companion object {
        /**
         * Full date-time, used for the booking and flight times.
         */
        private const val dateFormatPattern = "yyyy-MM-dd HH:mm:ss"
        /**
         * Date only, used for the variant search.
         */
        private const val vipDateFormatPattern = "yyyy-MM-dd"
    }
}
