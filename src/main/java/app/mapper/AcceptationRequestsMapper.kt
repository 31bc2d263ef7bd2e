/*
 * Converts an acceptation response into a list of trip requests, one per payload in its data list.
 * The service type is resolved through ServiceType.get, and the deadline is parsed by
 * PriceFormatter.parseDate and then turned into a LocalDateTime.
 */
package app.mapper

import app.task.PriceFormatter
import app.update.toLocalDateTime
import ru.cybenia.app.data.network.model.response.RequestAcceptationResponse
import ru.cybenia.app.data.network.model.response.payload.desktop.RequestAcceptationPayload
import ru.cybenia.app.domain.model.desktop.AcceptationTripRequest
import ru.cybenia.app.domain.model.service.ServiceType

object AcceptationRequestsMapper :
    (RequestAcceptationResponse) -> List<AcceptationTripRequest> {

    override fun invoke(response: RequestAcceptationResponse): List<AcceptationTripRequest> {
        // The !! throws if the response has no result, while a missing data list only yields an
        // empty list.
        val data = response.result!!.data ?: return emptyList()
        return data.map { payload: RequestAcceptationPayload ->
            AcceptationTripRequest(
                tripId = payload.tripId,
                serviceId = payload.serviceId,
                serviceType = ServiceType.get(payload.type),
                companyName = payload.companyName,
                expiresAt = PriceFormatter.parseDate(payload.deadlineDate).toLocalDateTime(),
            )
        }
    }
}
