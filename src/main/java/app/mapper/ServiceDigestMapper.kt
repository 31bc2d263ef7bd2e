/*
 * Condenses one order service into a ServiceDigest with its passenger count, description, status
 * and date.
 */
package app.mapper

import app.flow.nullIfBlank
import app.update.parseLocalDateTime
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.trip.TripsResponse
import ru.cybenia.app.domain.model.service.ServiceDigest
import ru.cybenia.app.domain.model.service.ServiceStatus

class ServiceDigestMapper : Function1<TripsResponse.OrderService, ServiceDigest> {
    override fun invoke(service: TripsResponse.OrderService): ServiceDigest {
        // fromDate may hold a range; only the text after the last " - " is parsed, so "A - B"
        // yields the date of B, while a null or blank value becomes LocalDateTime.MIN.
        return ServiceDigest(
            passengersCount = service.passengers.size,
            description = service.description,
            currentStatus = ServiceStatus.get(service.serviceStatus),
            date = service.fromDate
                .nullIfBlank()
                ?.split(" - ")
                ?.last()
                ?.parseLocalDateTime(false)
                ?: LocalDateTime.MIN
        )
    }
}
