/*
 * Turns a cancellation-request response into one CancellationTripRequest per item in its result
 * data, keeping the order; the cancel date goes through PriceFormatter.parse and then toDateTime.
 */
package app.mapper

import app.task.PriceFormatter
import app.update.toDateTime
import ru.cybenia.app.data.network.model.response.RequestCancellationResponse
import ru.cybenia.app.domain.model.desktop.CancellationTripRequest
import ru.cybenia.app.domain.model.service.ServiceType

object CancellationRequestMapper : Function1<RequestCancellationResponse, List<CancellationTripRequest>> {
    override fun invoke(response: RequestCancellationResponse): List<CancellationTripRequest> {
        // The !! makes a missing result throw NullPointerException instead of giving an empty
        // list.
        val data = response.result!!.data
        return data.map { item ->
            CancellationTripRequest(
                tripId = item.tripId,
                serviceId = item.serviceId,
                serviceType = ServiceType.get(item.type),
                companyName = item.companyName,
                cancellationAt = PriceFormatter.parse(item.cancelDate).toDateTime()
            )
        }
    }
}
