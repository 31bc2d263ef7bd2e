/*
 * Groups the inputs of a hotel room booking into one immutable value.
 */
package ru.cybenia.app.domain.model.params

data class HotelRoomBookingParams(
    val tripId: Long,
    val variantId: Long,
    val requestId: Long,
    val roomHash: String,
    val comment: String,
    val price: Double,
    val guests: List<Person>,
    val roomCount: Int,
    val allowDuplicate: Boolean
) {
    /**
     * Pairs each guest's user id with a document id.
     */
    data class Person(val userId: Long, val docId: Long)
}
