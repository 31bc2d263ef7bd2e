/*
 * Turns a trips response into one Trip per order, keeping the order of result.orders. Each order's
 * services are split into digests by service type code and mapped through OrderServiceMapper.
 * Passengers go through OrderPassengerMapper, and cities are joined as text through
 * OrderCityFormatter.
 */
package app.mapper

import app.flow.nullIfBlank
import app.update.toLocalDateTime
import java.math.BigDecimal
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.trip.TripsResponse
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AcceptationState

object TripsResponseMapper : (TripsResponse) -> List<Trip> {
    override fun invoke(response: TripsResponse): List<Trip> {
        // result.orders is read without a null check; an empty orders list gives an empty list of
        // trips.
        return response.result.orders.map { order ->
            val tripId = order.orderId?.toLong() ?: 0L
            val companyId = order.orderCompanyId?.toLong() ?: 0L
            val tripName = order.orderName
            val companyName = order.orderCompanyName.orEmpty()
            val authorName = order.orderAuthorName.orEmpty()
            val supportName = order.orderContactName.orEmpty()
            // This is read from the shared result, not the order, so every trip gets the same time
            // zone, or an empty one when company or timeZone is missing.
            val timezone = response.result.company?.timeZone.orEmpty()
            // A missing order date becomes LocalDateTime.MIN rather than null, unlike startAt and
            // endAt below.
            val date = order.orderDate?.toLocalDateTime(offsetFix = false) ?: LocalDateTime.MIN
            val closed = order.orderClosed ?: false
            // BigDecimal.valueOf(Double) takes the printed decimal form, so a total of 0.1 stays
            // 0.1.
            val total = BigDecimal.valueOf(order.orderTotal ?: 0.0)
            // chats is null when the order has no dialogs list and 0 when that list is empty.
            val chats = order.orderDialogs?.size
            // Each digest filters the full service list again. A service whose code matches none
            // of these types is left out of every digest, and one that matches both a fixed code
            // and inArbitraryList appears in both.
            val airTickets = order.orderServices?.filter {
                it.serviceType == ServiceType.AVIA.code
            }?.map(OrderServiceMapper).orEmpty()
            val trainTickets = order.orderServices?.filter {
                it.serviceType == ServiceType.TRAIN.code
            }?.map(OrderServiceMapper).orEmpty()
            val hotelTickets = order.orderServices?.filter {
                it.serviceType == ServiceType.HOTEL.code
            }?.map(OrderServiceMapper).orEmpty()
            val airportTicket = order.orderServices?.filter {
                it.serviceType == ServiceType.AERO_EXPRESS.code
            }?.map(OrderServiceMapper).orEmpty()
            val transferTicket = order.orderServices?.filter {
                it.serviceType == ServiceType.TRANSFER.code
            }?.map(OrderServiceMapper).orEmpty()
            val arbitraryTransferTicket = order.orderServices?.filter {
                ServiceType.inArbitraryList(it.serviceType)
            }?.map(OrderServiceMapper).orEmpty()
            val busTickets = order.orderServices?.filter {
                it.serviceType == ServiceType.BUS.code
            }?.map(OrderServiceMapper).orEmpty()
            val yandexTaxiTickets = order.orderServices?.filter {
                it.serviceType == ServiceType.YANDEX_TAXI.code
            }?.map(OrderServiceMapper).orEmpty()
            val alraBexTickets = order.orderServices?.filter {
                it.serviceType == ServiceType.VIP_HALL.code
            }?.map(OrderServiceMapper).orEmpty()
            val passengers = order.orderPassengers?.map(OrderPassengerMapper).orEmpty()
            // The approval status defaults to 0 and the approval-needed flag to false before
            // AcceptationState.fromCode chooses the state.
            val acceptation = Acceptation(
                state = AcceptationState.fromCode(
                    order.orderApproveStatus ?: 0,
                    order.orderIsApprovalNeeded ?: false,
                ),
            )
            // Formatted cities are joined with a comma and a space, so A, B and C give "A, B, C",
            // and no cities give an empty string.
            val placesName = order.orderCities.orEmpty().joinToString(
                separator = ", ",
                transform = OrderCityFormatter
            )
            // Unlike date, a missing start date leaves startAt null rather than LocalDateTime.MIN;
            // the string goes through nullIfBlank before toLocalDateTime.
            val startDate = order.orderStartDate?.nullIfBlank()?.toLocalDateTime(
                offsetFix = false
            )
            // endAt follows the same null rule as startAt.
            val endDate = order.orderEndDate?.nullIfBlank()?.toLocalDateTime(
                offsetFix = false
            )
            // Pre-approval dates are always null here, dailyAllowanceAvailable is always false and
            // trackingPrice is always zero, whatever the order holds.
            Trip(
                id = tripId,
                companyId = companyId,
                companyName = companyName,
                authorNameAndCompany = authorName,
                contactPersonNameAndCompany = supportName,
                acceptationInfo = acceptation,
                date = date,
                timeZone = timezone,
                isClosed = closed,
                totalSum = total,
                orderPreApprovalStartDate = null,
                orderPreApprovalEndDate = null,
                dialogMessagesCount = chats,
                aviaServicesDigest = airTickets,
                trainServicesDigest = trainTickets,
                hotelServicesDigest = hotelTickets,
                cyroNorServicesDigest = airportTicket,
                transferServicesDigest = transferTicket,
                arbitraryServiceDigest = arbitraryTransferTicket,
                busServiceDigest = busTickets,
                taxiServiceDigest = yandexTaxiTickets,
                alraBexServiceDigest = alraBexTickets,
                passengers = passengers,
                city = placesName,
                name = tripName,
                startAt = startDate,
                endAt = endDate,
                dailyAllowanceAvailable = false,
                trackingPrice = BigDecimal.ZERO,
            )
        }
    }
}
