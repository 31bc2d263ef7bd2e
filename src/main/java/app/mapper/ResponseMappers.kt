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
import ru.cybenia.app.domain.model.Airport
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.desktop.IxteTo
import ru.cybenia.app.domain.model.desktop.IxteToStatus
import ru.cybenia.app.domain.model.desktop.TimelimitTripRequest
import ru.cybenia.app.domain.model.desktop.TravelPlan
import ru.cybenia.app.domain.model.desktop.TravelPlanSegment
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.service.TaxiFare
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace

/**
 * Mappers are function-typed vals rather than methods so they can be passed straight to map, as
 * passengerDigestMapper is below.
 */
internal object ResponseMappers {
    /**
     * Absent numeric fields become 0 and absent flags false, so a zero id here cannot be told
     * apart from a missing one.
     */
    val checkElementMapper: (GarvaLinTrackResponse.CheckElementPayload) -> GarvaLinTrack.CheckElement =
        { response ->
            GarvaLinTrack.CheckElement(
                response.orderId ?: 0,
                response.serviceId ?: 0,
                response.segmentId ?: 0,
                response.userId ?: 0,
                response.prevSegmentId ?: 0,
                response.nextSegmentId ?: 0,
                response.departure ?: 0,
                (response.subscribePrice ?: 0.0).roundToTwoDecimals(),
                response.isSubscribeAllowed ?: false,
                response.companyId ?: 0,
            )
        }

    /**
     * Throws NullPointerException when result is absent, unlike transferPlaceListMapper, which
     * yields an empty list.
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
     * A missing result or places list yields an empty list rather than an error.
     */
    val transferPlaceListMapper: (TransferSearchPlacesResponse) -> List<TransferPlace> = { response ->
        response.result?.places?.map { place ->
            TransferPlace(
                id = place.id ?: 0,
                placeId = place.placeId.orEmpty(),
                desc = place.description.orEmpty(),
                types = place.types.orEmpty()
            )
        }.orEmpty()
    }

    val checkPassengerMapper: (GarvaLinTrackResponse.CheckPassengerPayload) -> GarvaLinTrack.CheckPassenger =
        { response ->
            GarvaLinTrack.CheckPassenger(
                userId = response.userId ?: 0,
                firstName = response.firstName.orEmpty(),
                middleName = response.middleName.orEmpty(),
                lastName = response.lastName.orEmpty()
            )
        }

    /**
     * Throws NullPointerException when result is absent. The deadline passes through
     * PriceFormatter.toDate before conversion to LocalDateTime.
     */
    val timelimitTripRequestListMapper: (RequestTimelimitResponse) -> List<TimelimitTripRequest> = { response ->
        response.result!!.data.map { timeLimit ->
            TimelimitTripRequest(
                tripId = timeLimit.tripId,
                serviceId = timeLimit.serviceId,
                serviceType = ServiceType.get(timeLimit.type),
                company = timeLimit.companyName,
                deadline = PriceFormatter.toDate(timeLimit.deadlineDate).toLocalDateTime(),
                passengers = timeLimit.passengers.map { it.passengerName }
            )
        }
    }

    /**
     * The input must be a JSON array of strings. TypeToken keeps the List<String> element type
     * that erasure would otherwise lose. Malformed JSON makes Gson throw.
     */
    val taxiFareListMapper: (String) -> List<TaxiFare> = { string ->
        val type = object : TypeToken<List<String>>() {}.type
        val taxiFareTypes = Gson().fromJson<List<String>>(string, type)

        taxiFareTypes.map { TaxiFare.get(it) }
    }

    /**
     * A non-numeric or absent iso becomes 0. For example, "840" gives 840 and "abc" gives 0.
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

    val CheckSegmentMapper: (GarvaLinTrackResponse) -> List<GarvaLinTrack.CheckSegment> = { response ->
        response.result?.flyCheckSegments?.map {
            // This is a linear search per segment, and the first element whose segmentId matches
            // wins. A segment with no checkSegmentId is matched against segmentId 0.
            val element = response.result?.flyCheckElements?.find { element -> element.segmentId == (it.checkSegmentId
                ?: 0L) }

            // With no matching element, prevSegmentId and nextSegmentId stay null and both flags
            // are false.
            GarvaLinTrack.CheckSegment(
                checkSegmentId = it.checkSegmentId ?: 0L,
                checkInDesk = it.checkInDesk,
                departureGate = it.departureGate,
                arrivalGate = it.arrivalGate,
                baggageBeltNumber = it.baggageBeltNumber,
                status = GarvaLinTrack.FlightStatus.get(it.status.orEmpty()),
                departureAirportCode = it.departureAirportCode.orEmpty(),
                arrivalAirportCode = it.arrivalAirportCode.orEmpty(),
                changedAirportCode = it.changedAirportCode.orEmpty(),
                scheduledDepartureDateTime = it.scheduledDepartureDateTime?.let { date -> date.parseLocalDateTime(false) },
                expectedDepartureDateTime = it.expectedDepartureDateTime?.let { date -> date.parseLocalDateTime(false) },
                scheduledArrivalDateTime = it.scheduledArrivalDateTime?.let { date -> date.parseLocalDateTime(false) },
                expectedArrivalDateTime = it.expectedArrivalDateTime?.let { date -> date.parseLocalDateTime(false) },
                actualDepartureDateTime = it.actualDepartureDateTime?.let { date -> date.parseLocalDateTime(false) },
                actualArrivalDateTime = it.actualArrivalDateTime?.let { date -> date.parseLocalDateTime(false) },
                departureTerminal = it.departureTerminal.orEmpty(),
                arrivalTerminal = it.arrivalTerminal.orEmpty(),
                checkInStartDateTime = it.checkInStartDateTime?.let { date -> date.parseLocalDateTime(false) },
                checkInEndDateTime = it.checkInEndDateTime?.let { date -> date.parseLocalDateTime(false) },
                boardingStartDateTime = it.boardingStartDateTime?.let { date -> date.parseLocalDateTime(false) },
                boardingEndDateTime = it.boardingEndDateTime?.let { date -> date.parseLocalDateTime(false) },
                airlineCode = it.airlineCode.orEmpty(),
                flightNumber = it.flightNumber.orEmpty(),
                prevSegmentId = element?.prevSegmentId,
                nextSegmentId = element?.nextSegmentId,
                subscribed = element?.isSubscribed ?: false,
                hasTrackData = element?.hasTrackData ?: false
            )
        } ?: emptyList()
    }

    /**
     * Arguments are positional, so their order must follow the payload constructor.
     */
    val userAnalyticPayloadMapper: (UserProfile.UserAnalytic) -> SetAnalyticMassRequest.Params.UserAnalyticPayload =
        { model ->
            SetAnalyticMassRequest.Params.UserAnalyticPayload(
                model.userId,
                model.analyticId,
                model.analyticValue
            )
        }

    val ixteToMapper: (IxteToPayload) -> IxteTo = { response ->
        IxteTo(
            id = response.id,
            name = response.name,
            companyName = response.companyName,
            cities = response.cities.nullIfBlank(),
            // A zero start date is replaced by a fixed placeholder date
            startDate = if (response.startDate != "0000-00-00 00:00:00") {
                // Only the exact zero string takes the placeholder branch. A blank start date
                // gives null instead, and isStartDateEmpty stays false.
                response.startDate.nullIfBlank()?.parseLocalDateTime(false)
            } else {
                "1970-01-01 00:01:01".parseLocalDateTime(false)
            },
            endDate = response.endDate.nullIfBlank()?.parseLocalDateTime(false),
            status = IxteToStatus.get(response.status),
            serviceTypes = response.serviceTypes.map { ServiceType.get(it.type) },
            passengers = response.passengers.map(passengerDigestMapper),
            isStartDateEmpty = response.startDate == "0000-00-00 00:00:00"
        )
    }

    /**
     * Declared after ixteToMapper, which reads it only when invoked. Calling ixteToMapper
     * during this object's initialisation, before this line runs, would see it unset.
     */
    val passengerDigestMapper: (IxteToPayload.Passenger) -> IxteTo.PassengerDigest = { passenger ->
        IxteTo.PassengerDigest(
            name = passenger.passengerName.orEmpty(),
            orderId = passenger.orderId.orEmpty(),
            companyPartnerId = passenger.companyPartnerId.orEmpty()
        )
    }

    /**
     * Throws NullPointerException when result is absent. Latitude and longitude may arrive as a
     * number or a string. A non-numeric string maps to 0.0, and any other runtime type fails the
     * cast and throws.
     */
    val travelPlanListMapper: (TravelPlanResponse) -> List<TravelPlan> = { response ->
        response.result!!.userTravelPlan.map { travelPlan ->
            TravelPlan(
                userId = travelPlan.userId,
                segments = travelPlan.travelPlan.map { segment ->
                    TravelPlanSegment(
                        type = TravelPlanSegment.SegmentType.get(segment.serviceType),
                        serviceId = segment.serviceId,
                        serviceStatus = ServiceStatus.get(segment.serviceCurrentStatus),
                        startDate = segment.serviceStartDate.parseLocalDateTime(false),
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
}
