/*
 * Describes the body of a groupBook request that books hotel rooms for a group. Params holds the
 * session, hash, price and identifiers, and the nested types wrap the rooms so that each room
 * lists its persons, each given as a user id and a document id.
 */
package ru.cybenia.app.data.network.model.request.hotel

import base.BaseRequest
import base.RequestParams
import com.google.gson.annotations.SerializedName

data class HotelRoomBookingRequest(
    override val params: Params
) : BaseRequest() {
    override val method = "groupBook"

    data class Params(
        override val sessionId: String,
        val hash: String,
        val rooms: RoomsPayload,
        val orderId: Long,
        val userIp: String = "192.168.0.0",
        val requestId: Long,
        val hotelId: Long,
        val comment: String,
        val price: String,
        val allowDuplicate: Boolean
    ) : RequestParams

    data class RoomsPayload(
        @SerializedName("groupbookingroom")
        val groupBookingRoom: List<GroupBookingRoom>
    )

    data class GroupBookingRoom(
        val persons: Persons
    )

    data class Persons(
        val person: List<Person>
    )

    data class Person(
        val userId: Long,
        val docId: Long
    )
}
