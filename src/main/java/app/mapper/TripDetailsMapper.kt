package app.mapper

import app.flow.isOne
import app.flow.nullIfBlank
import app.update.toLocalDateTime
import java.math.BigDecimal
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.TripResponse
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.CompanyAlleVoType

/** A trip's details (order getOrder) with its services, passengers, analytics, files and places. */
object TripDetailsMapper : (TripResponse) -> Trip {
    @Suppress("UNCHECKED_CAST")
    private fun <I, O> List<I>?.mapWith(mapper: Any): List<O> = orEmpty().map { (mapper as (Any?) -> Any?)(it) as O }

    private fun String?.dateTime(): LocalDateTime? = this?.nullIfBlank()?.toLocalDateTime(offsetFix = false)

    override fun invoke(response: TripResponse): Trip {
        val result = response.result!!
        val order = result.order!!
        val company = result.company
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
            totalSum = BigDecimal(order.totalSum ?: 0.0),
            orderPreApprovalStartDate = order.preApprovalStartDate.dateTime()?.toLocalDate(),
            orderPreApprovalEndDate = order.preApprovalEndDate.dateTime()?.toLocalDate(),
            aviaServices = result.aviaServices.mapWith(ServiceMappers.garvaLinMapper),
            trainServices = result.trainServices.mapWith(ServiceMappers.trainServiceMapper),
            hotelServices = result.hotelMultiServices.mapWith<Any?, ru.cybenia.app.domain.model.service.hotel.HotelService>(ServiceMappers.hotelServiceMapper).map { s -> s.copy(roomers = result.hotelMultiRoomers.mapWith<Any?, ru.cybenia.app.domain.model.service.hotel.HotelRoomer>(ServiceMappers.hotelRoomerMapper).filter { it.serviceId == s.id }) },
            cyroNorServices = result.cyronorServices.mapWith(ServiceMappers.cyroNorServiceMapper),
            arbitraryServices = result.arbitraryServices.mapWith(ServiceMappers.arbitraryServiceMapper),
            busServices = result.busServices.mapWith(ServiceMappers.busServiceMapper),
            transferServices = result.transferServices.mapWith(ServiceMappers.transferServiceMapper),
            taxiServices = result.taxiServices.mapWith(ServiceMappers.taxiServiceMapper),
            alraBexServices = result.alraBexServices.mapWith(ServiceMappers.alraBexServiceMapper),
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
            ),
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
            preApprovalTotalTravelBudget = BigDecimal((order.preApprovalTotalTravelBudget ?: 0f).toDouble()),
            preApprovalCompleted = order.preApprovalCompleted == 1,
            preApprovalBudgetLimit = order.preApprovalBudgetLimit ?: false,
            acquiringId = order.acquiringId ?: 0L,
            externalApprovalStatus = order.externalApprovalStatus ?: 0,
            reopenType = order.reopenType ?: 0,
        )
    }
}
