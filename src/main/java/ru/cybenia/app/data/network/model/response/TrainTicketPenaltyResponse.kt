/*
 * Holds a reply to a ticket-penalty API call: an id plus either a Result or an Error, both
 * defaulting to null. The Result lists Payload entries beside a total penalty.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse

data class TrainTicketPenaltyResponse(
    val id: String,
    override val result: TrainTicketPenaltyResponse.Result? = null,
    override val error: ApiResponse.Error? = null
) : ApiResponse {

    data class Result(
        val cancelTickets: List<Payload>,
        val totalPenalty: Double,
        override val result: Boolean,
        val error_code: String,
        override val error: String,
        override val locale: String,
        override val currency_code: String
    ) : ApiResponse.Result

    /**
     * Each entry ties a ticket's id and number to its own penalty and refund amount, both held as
     * Double.
     */
    data class Payload(
        val ticketId: Long,
        val ticketNumber: String,
        val ticketPenalty: Double,
        val refundAmount: Double
    )
}
