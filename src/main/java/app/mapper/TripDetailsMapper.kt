/*
 * Maps a trip-details reply into a Trip. The order and company blocks fill the trip's own fields.
 * Each service kind goes through its ServiceMappers function and then receives the tickets,
 * customers or roomers from the reply's flat lists that share its service id. Absent numbers
 * default to 0, absent flags to false and absent strings to empty, while text dates treat blank as
 * absent. The reply must carry a result and an order.
 */
package app.mapper

import app.flow.isOne
import app.flow.nullIfBlank
import app.update.toLocalDateTime
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.cybenia.app.domain.model.TaxiRideLimit
import ru.cybenia.app.domain.model.service.TaxiFare
import ru.cybenia.app.domain.model.service.TaxiVoucher
import ru.cybenia.app.data.network.model.response.TripResponse
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.service.BusPassenger
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.domain.model.service.train.TrainTicket
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.CompanyAlleVoType

/** A trip's details (order getOrder) with its services, passengers, analytics, files and places. */
object TripDetailsMapper : (TripResponse) -> Trip {
    /**
     * Lets ServiceMappers values be applied to a nullable list whatever their declared type: null
     * maps to an empty list. The mapper is cast to a one-argument function with no check of its
     * parameter or result types, so the caller's type arguments decide the element type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <I, O> List<I>?.mapWith(mapper: Any): List<O> = orEmpty().map { (mapper as (Any?) -> Any?)(it) as O }

    /**
     * Null and blank text both give null without reaching toLocalDateTime.
     */
    private fun String?.dateTime(): LocalDateTime? = this?.nullIfBlank()?.toLocalDateTime(offsetFix = false)

    /**
     * Voucher dates are first tried in this day-first dotted form.
     */
    private val voucherDay = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /**
     * Used for voucher start and end: the dotted pattern is tried first, then the date part of a
     * date-time string. Null, blank or unparseable text gives LocalDate.MIN, so these dates are
     * never null.
     */
    private fun String?.day(): LocalDate =
        this?.nullIfBlank()?.let { runCatching { LocalDate.parse(it, voucherDay) }.getOrNull() ?: it.dateTime()?.toLocalDate() } ?: LocalDate.MIN

    /** The car classes come as the JSON array of fare codes the app sent, e.g. ["econom","business"]. */
    private fun taxiVoucher(v: TripResponse.TaxiVoucherPayload) = TaxiVoucher(
        voucherId = v.id ?: 0L,
        tripId = v.tripId ?: 0L,
        classes = v.fareList.orEmpty().split(',').map { it.trim(' ', '[', ']', '"') }.filter { it.isNotEmpty() }.map { TaxiFare.get(it) },
        dateFrom = v.dateFrom.day(),
        dateTo = v.dateTo.day(),
        summ = v.summ?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        userId = v.userId ?: 0L,
        status = if (v.active == 1) "active" else v.approvalStatusDescription.orEmpty(),
        usedAmount = v.usedAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        ridesLimit = (v.ridesLimit?.toIntOrNull() ?: 0).let { n -> TaxiRideLimit.values().firstOrNull { it.count == n } ?: TaxiRideLimit.NO_LIMIT },
    )

    /**
     * Avia tickets are filtered on the raw payload before mapping, while the train, hotel,
     * CyroNor, bus, transfer, taxi and AlraBex attachment lists are mapped in full for each
     * service and filtered afterwards. The trip date falls back to LocalDateTime.MIN when absent,
     * other dates stay null, and start and end prefer the result's dates over the order's.
     */
    override fun invoke(response: TripResponse): Trip {
        // A reply without a result or an order throws NullPointerException here rather than
        // yielding a partial Trip.
        val result = response.result!!
        // Most fields come from this order block. Approval state combines approveStatus (0 when
        // absent) with isApprovalNeeded through AcceptationState.fromCode, and the dialog link and
        // client ids are converted to Int. The pre-approval budget goes through the Float's text,
        // so 0.1f becomes 0.1.
        val order = result.order!!
        // The company may be absent: the time zone is then empty and the AlleVo type is looked up
        // with 0.
        val company = result.company
        // Transfer customers are matched by commonServiceId against transferServiceId, and taxi
        // customers against serviceId as a Long; the others match serviceId to id. Taxi vouchers
        // split fareList on commas and strip spaces, brackets and quotes, so ["econom","business"]
        // gives econom and business and [] gives none. A ride count matching no limit becomes
        // NO_LIMIT, and status is "active" only when active is 1. isClosed, markToDelete and
        // preApprovalCompleted are true only for 1. totalSum uses BigDecimal.valueOf, keeping 0.1
        // as 0.1, whereas trackingPrice uses the double constructor, which keeps the double's full
        // binary value.
        return Trip(
            id = order.id ?: 0L,
            companyId = order.companyId ?: 0L,
            companyName = order.companyName.orEmpty(),
            authorId = order.authorId ?: 0L,
            authorNameAndCompany = order.authorString.orEmpty(),
            contactPersonNameAndCompany = order.contactPersonString.orEmpty(),
            contactPersonPhone = order.contactPhone.orEmpty(),
            contactPersonId = order.contactPersonId,
            date = order.date.dateTime() ?: LocalDateTime.MIN,
            timeZone = company?.timeZone.orEmpty(),
            isClosed = order.orderClosed == 1,
            totalSum = BigDecimal.valueOf(order.totalSum ?: 0.0),
            orderPreApprovalStartDate = order.preApprovalStartDate.dateTime()?.toLocalDate(),
            orderPreApprovalEndDate = order.preApprovalEndDate.dateTime()?.toLocalDate(),
            aviaServices = result.aviaServices.mapWith<Any?, ru.cybenia.app.domain.model.service.avia.GarvaLin>(ServiceMappers.garvaLinMapper).map { service ->
                service.copy(tickets = result.aviaTickets.orEmpty().filter { it.serviceId == service.id }.mapWith(ServiceMappers.aviaTicketMapper))
            },
            // Tickets and customers come in the trip's own lists; each service gets those with its service id.
            trainServices = result.trainServices.mapWith<Any?, TrainService>(ServiceMappers.trainServiceMapper)
                .map { s -> s.copy(tickets = result.trainTickets.mapWith<Any?, TrainTicket>(ServiceMappers.trainTicketMapper).filter { it.serviceId == s.id }) },
            hotelServices = result.hotelMultiServices.mapWith<Any?, ru.cybenia.app.domain.model.service.hotel.HotelService>(ServiceMappers.hotelServiceMapper).map { s -> s.copy(roomers = result.hotelMultiRoomers.mapWith<Any?, ru.cybenia.app.domain.model.service.hotel.HotelRoomer>(ServiceMappers.hotelRoomerMapper).filter { it.serviceId == s.id }) },
            cyroNorServices = result.cyronorServices.mapWith<Any?, ru.cybenia.app.domain.model.service.cyronor.CyroNorService>(ServiceMappers.cyroNorServiceMapper)
                .map { s -> s.copy(tickets = result.cyronorTickets.mapWith<Any?, ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket>(ServiceMappers.cyroNorTicketMapper).filter { it.serviceId == s.id }) },
            arbitraryServices = result.arbitraryServices.mapWith(ServiceMappers.arbitraryServiceMapper),
            busServices = result.busServices.mapWith<Any?, BusService>(ServiceMappers.busServiceMapper)
                .map { s -> s.copy(busPassengers = result.busCustomers.mapWith<Any?, BusPassenger>(ServiceMappers.busPassengerMapper).filter { it.serviceId == s.id }) },
            transferServices = result.transferServices.mapWith<Any?, ru.cybenia.app.domain.model.service.transfer.TransferService>(ServiceMappers.transferServiceMapper)
                .map { s -> s.copy(transferCustomers = result.transferCustomers.mapWith<Any?, ru.cybenia.app.domain.model.service.transfer.TransferCustomer>(ServiceMappers.transferCustomerMapper).filter { it.commonServiceId == s.transferServiceId }) },
            taxiServices = result.taxiServices.mapWith<Any?, ru.cybenia.app.domain.model.service.taxi.TaxiService>(ServiceMappers.taxiServiceMapper)
                .map { s -> s.copy(customers = result.taxiCustomers.mapWith<Any?, ru.cybenia.app.domain.model.service.taxi.TaxiCustomer>(ServiceMappers.taxiCustomerMapper).filter { it.serviceId == s.serviceId.toLong() }) },
            alraBexServices = result.alraBexServices.mapWith<Any?, ru.cybenia.app.domain.model.service.alrabex.AlraBexService>(ServiceMappers.alraBexServiceMapper)
                .map { s -> s.copy(customers = result.alraBexCustomers.mapWith<Any?, ru.cybenia.app.domain.model.service.alrabex.AlraBexCustomer>(ServiceMappers.alraBexCustomerMapper).filter { it.serviceId == s.id }) },
            passengers = result.passengers.orEmpty().map(PassengerMapper),
            analytics = result.analytics.orEmpty().map(TripAnalyticMapper),
            files = result.orderFiles.orEmpty().map(ResponseMappers.TripFileMapper),
            places = result.orderPlaces.orEmpty().map(ResponseMappers.TripPlaceMapper),
            name = order.description,
            city = result.orderCity.orEmpty(),
            startAt = (result.orderStartDate ?: order.startDate).dateTime(),
            endAt = (result.orderEndDate ?: order.endDate).dateTime(),
            acceptationInfo = Acceptation(
                state = AcceptationState.fromCode(order.approveStatus ?: 0, result.isApprovalNeeded ?: false),
                comment = order.approveInitiatorComment,
                initiator = order.approveInitiator,
            ),
            dialogId = order.dialogResponse?.id,
            dialogLinkId = order.dialogResponse?.dialogLinkId?.toInt(),
            dialogClientId = order.dialogResponse?.dialogClientId?.toInt(),
            taxiVoucherList = result.taxiVouchers.orEmpty().map(::taxiVoucher),
            isApprovalNeeded = result.isApprovalNeeded ?: false,
            companyAlleVoType = CompanyAlleVoType.get(company?.alleVoMode ?: 0),
            dailyAllowanceAvailable = company?.dailyAllowanceActive.isOne(),
            trackingPrice = BigDecimal(result.trackPrice ?: 0.0),
            managerId = order.managerId ?: 0L,
            invoiceCompanyId = order.invoiceToCompanyId ?: 0L,
            updateDate = order.update.dateTime(),
            closeDate = order.closeDate.dateTime(),
            startDate = order.startDate.dateTime(),
            endDate = order.endDate.dateTime(),
            payment = order.payment ?: 0,
            orderType = order.orderType ?: 0,
            deliverDate = order.deliverDate.dateTime(),
            markToDelete = order.markToDelete == 1,
            searchIndex = order.searchIndex.orEmpty(),
            currentStatus = order.currentStatus ?: 0,
            status = order.status ?: 0,
            statusTripId = order.statusOrderId ?: 0L,
            enableWeekendBooking = order.enableWeekendBooking ?: 0,
            departureCity = order.departureCity ?: 0L,
            departureCityName = order.departureCityName.orEmpty(),
            departureCityCountryCode = order.departureCityCountryCode.orEmpty(),
            orderHasPreApproval = order.orderHasPreapproval ?: false,
            orderClosed = order.orderClosed ?: 0,
            approveInitiator = order.approveInitiator ?: 0L,
            approveStatus = order.approveStatus ?: 0,
            mtsId = order.mtsId.orEmpty(),
            mtsNum = order.mtsNum.orEmpty(),
            approveInitiatorComment = order.approveInitiatorComment.orEmpty(),
            preApprovalTripAim = order.preApprovalTripAim.orEmpty(),
            preApprovalDestinationCity = order.preApprovalDestinationCity.orEmpty(),
            preApprovalTotalTravelBudget = BigDecimal((order.preApprovalTotalTravelBudget ?: 0f).toString()),
            preApprovalCompleted = order.preApprovalCompleted == 1,
            preApprovalBudgetLimit = order.preApprovalBudgetLimit ?: false,
            acquiringId = order.acquiringId ?: 0L,
            externalApprovalStatus = order.externalApprovalStatus ?: 0,
            reopenType = order.reopenType ?: 0,
        )
    }
}
