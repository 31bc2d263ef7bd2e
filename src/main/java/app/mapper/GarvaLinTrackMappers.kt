/*
 * Builds a GarvaLinTrack from a flight-track reply. GarvaLinTrackMapper runs a separate mapper
 * over each of the reply's three lists, and a null result or null list gives an empty list rather
 * than an error. The segment mapper also pairs each segment with the check element carrying the
 * same segment id, taking from it the neighbour segment ids and the subscription and track-data
 * flags.
 */
package app.mapper

import app.flow.roundToTwoDecimals
import app.update.parseLocalDateTime
import ru.cybenia.app.data.network.model.response.GarvaLinTrackResponse
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack

/** The flight-track reply (getServicesTrack) as a GarvaLinTrack: segments, passengers, elements. */
object GarvaLinTrackMappers {
    /**
     * Missing ids and departure become 0, and a missing subscribe price becomes 0.0 before
     * rounding to two decimals, so no field of the element is null.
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
     * Absent name parts become empty strings and a missing user id becomes 0.
     */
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
     * Takes the whole reply rather than one segment because each segment also needs the check
     * elements of the same result; a null result or segment list yields an empty list.
     */
    val CheckSegmentMapper: (GarvaLinTrackResponse) -> List<GarvaLinTrack.CheckSegment> = { response ->
        response.result?.flyCheckSegments?.map {
            // find keeps the first element whose segment id matches; a segment with no id is
            // matched as 0L.
            val element = response.result?.flyCheckElements?.find { element -> element.segmentId == (it.checkSegmentId
                ?: 0L) }

            // An absent status reaches FlightStatus.get as an empty string, and each date is
            // parsed only when present and stays null otherwise. Without a matching element, the
            // neighbour ids stay null and both flags are false.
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
                isSubscribed = element?.isSubscribed ?: false,
                hasTrackData = element?.hasTrackData ?: false
            )
        } ?: emptyList()
    }

    object GarvaLinTrackMapper : (GarvaLinTrackResponse) -> GarvaLinTrack {
        override fun invoke(response: GarvaLinTrackResponse): GarvaLinTrack {
            // Check elements fill the track's third argument, after the itinerary and the
            // passengers.
            val segments = response.result?.flyCheckElements?.map { checkElementMapper(it) } ?: emptyList()
            val itinerary = CheckSegmentMapper(response)
            val passengers = response.result?.flyCheckPassengers?.map { checkPassengerMapper(it) } ?: emptyList()
            return GarvaLinTrack(itinerary, passengers, segments)
        }
    }
}
