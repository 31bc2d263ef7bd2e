/*
 * Describes a transfer booking call whose method and id are both the constant "booking", with
 * params pointing at an order, a variant and a nested trip payload of start and finish locations,
 * passenger ids and contact details.
 */
package ru.cybenia.app.data.network.model.request.transfer

import base.RequestParams
import com.google.gson.annotations.SerializedName

data class TransferBookingRequest(
    override val params: Params
): LogiTourRequest<TransferBookingRequest.Params> {

    override val method: String = "booking"

    override val id: String = "booking"

    data class Params(
        override val sessionId: String,
        val orderId: Long,
        val variantId: Long,
        val trip: TripPayload
    ): RequestParams

    data class TripPayload(
        val notes: String = "",
        val meetingBoard: String = "",
        val startLocation: LocationPayload,
        val finishLocation: LocationPayload,
        val passengers: TransferPassengerPayload,
        val responsiblePassenger: String,
        val phone: String
    )

    data class TransferPassengerPayload(
        @SerializedName("passengerid")
        val passengerId: List<PassengerIdPayload>
    )

    data class PassengerIdPayload(
        val id: Long,
    )

    data class LocationPayload(
        val date: String = "",
        val flightNumber: String = "",
        val terminalNumber: String = "",
        val trainNumber: String = "",
        val trainCarriageNumber: String = ""
    )
}
