/*
 * Holds the bus amenities for a service as one nullable field per facility kind. Each kind is its
 * own data class with a nullable active flag and a nullable description, and all of them implement
 * BusFacility, so code can treat them uniformly through that type.
 */
package ru.cybenia.app.data.network.model.response.payload.service

/**
 * Every field is nullable, so a facility with no data is null; callers must tell that apart from
 * one whose active is false.
 */
data class ServiceBusFacilities(
    val conditioner: ConditionerPayload?,
    val documents: DocumentPayload?,
    val eTicket: ETicketPayload?,
    val flipSeat: FlipSeatPayload?,
    val personalLight: PersonalLightPayload?,
    val requiresPrintedTicket: RequiresPrintedTicketPayload?,
    val seatPower: SeatPowerPayload?,
    val transitRide: TransitRidePayload?,
    val tv: TvPayload?,
    val wifi: WifiPayload?,
    val regularRide: RegularRide?,
    val directRide: DirectRide?,
) {

    /**
     * The nested classes all have the same two members, so only the class type tells one facility
     * from another.
     */
    data class ConditionerPayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class DirectRide(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class DocumentPayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class ETicketPayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class FlipSeatPayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class PersonalLightPayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class RegularRide(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class RequiresPrintedTicketPayload(
        override val active: Boolean?,
        override val description: String?
    ) : BusFacility

    data class SeatPowerPayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class TransitRidePayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    data class TvPayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility

    /**
     * Like the others, both active and description may be null independently.
     */
    data class WifiPayload(
        override val active: Boolean?,
        override val description: String?,
    ) : BusFacility
}
