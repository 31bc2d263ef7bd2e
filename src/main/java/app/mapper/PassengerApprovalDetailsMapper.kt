/*
 * Extracts the approval fields of a passenger payload into PassengerApprovalDetails.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.payload.PassengerPayload
import ru.cybenia.app.domain.model.service.Passenger

object PassengerApprovalDetailsMapper : (PassengerPayload) -> Passenger.PassengerApprovalDetails {
    /**
     * Arguments are positional. A missing link or status becomes 0 and a missing approvalNeeded
     * becomes false, but a missing readyToSend defaults to true.
     */
    override fun invoke(response: PassengerPayload): Passenger.PassengerApprovalDetails = Passenger.PassengerApprovalDetails(
        response.approvalLink ?: 0,
        response.approvalStatus ?: 0,
        response.approvalNeeded ?: false,
        response.readyToSend ?: true
    )
}
