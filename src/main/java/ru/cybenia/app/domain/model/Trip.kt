/*
 * Holds one trip as an immutable value: its ids, author and contact data, dates, approval and
 * pre-approval fields, per-kind service digests alongside full service lists, and passengers,
 * analytics and files. Four derived values sit on top of the constructor fields. The date label
 * and the first passenger's name are lazy, so each is built once per instance. The service check
 * and the pre-approval flag are getters and run on every read. The service check compares the
 * digest lists with the full service lists and takes the larger total.
 */
package ru.cybenia.app.domain.model

import app.update.formatDate
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.max
import ru.cybenia.app.domain.model.analytics.TripAnalytic
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.service.ServiceDigest
import ru.cybenia.app.domain.model.service.TaxiVoucher
import ru.cybenia.app.domain.model.service.TripFile
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.domain.model.service.hotel.HotelService
import ru.cybenia.app.domain.model.service.taxi.TaxiService
import ru.cybenia.app.domain.model.service.train.TrainService
import ru.cybenia.app.domain.model.service.transfer.TransferService
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.CompanyAlleVoType

/**
 * Only the constructor parameters take part in equals, hashCode and copy. The lazy labels and the
 * getters below do not, so a copied trip rebuilds its labels from its own fields.
 */
data class Trip(
    val id: Long,
    val companyId: Long,
    val companyName: String,
    val authorId: Long = 0,
    val authorNameAndCompany: String,
    val contactPersonNameAndCompany: String,
    val contactPersonPhone: String = "",
    val date: LocalDateTime,
    val timeZone: String,
    val isClosed: Boolean,
    val totalSum: BigDecimal,
    val orderPreApprovalStartDate: LocalDate?,
    val orderPreApprovalEndDate: LocalDate?,
    val dialogId: Long? = null,
    val dialogUnreadCount: Int? = null,
    val dialogLinkId: Int? = null,
    val dialogClientId: Int? = null,
    val dialogMessagesCount: Int? = null,
    val contactPersonId: Long? = null,
    val aviaServicesDigest: List<ServiceDigest> = emptyList(),
    val trainServicesDigest: List<ServiceDigest> = emptyList(),
    val hotelServicesDigest: List<ServiceDigest> = emptyList(),
    val cyroNorServicesDigest: List<ServiceDigest> = emptyList(),
    val transferServicesDigest: List<ServiceDigest> = emptyList(),
    val arbitraryServiceDigest: List<ServiceDigest> = emptyList(),
    val busServiceDigest: List<ServiceDigest> = emptyList(),
    val taxiServiceDigest: List<ServiceDigest> = emptyList(),
    val alraBexServiceDigest: List<ServiceDigest> = emptyList(),
    val aviaServices: List<GarvaLin> = emptyList(),
    val trainServices: List<TrainService> = emptyList(),
    val hotelServices: List<HotelService> = emptyList(),
    val cyroNorServices: List<CyroNorService> = emptyList(),
    val arbitraryServices: List<ArbitraryService> = emptyList(),
    val busServices: List<BusService> = emptyList(),
    val transferServices: List<TransferService> = emptyList(),
    val taxiServices: List<TaxiService> = emptyList(),
    val alraBexServices: List<AlraBexService> = emptyList(),
    val passengers: List<Passenger> = emptyList(),
    val analytics: List<TripAnalytic> = emptyList(),
    val files: List<TripFile> = emptyList(),
    val name: String?,
    val city: String,
    val startAt: LocalDateTime?,
    val endAt: LocalDateTime?,
    val taxiVoucherList: List<TaxiVoucher> = emptyList(),
    val acceptationInfo: Acceptation? = null,
    val isApprovalNeeded: Boolean = false,
    val companyAlleVoType: CompanyAlleVoType = CompanyAlleVoType.NONE,
    val dailyAllowanceAvailable: Boolean,
    val trackingPrice: BigDecimal,
    val managerId: Long = 0,
    val invoiceCompanyId: Long = 0L,
    val updateDate: LocalDateTime? = null,
    val closeDate: LocalDateTime? = null,
    val startDate: LocalDateTime? = null,
    val endDate: LocalDateTime? = null,
    val payment: Int = 0,
    val orderType: Int = 0,
    val deliverDate: LocalDateTime? = null,
    val markToDelete: Boolean = false,
    val searchIndex: String = "",
    val currentStatus: Int = 0,
    val status: Int = 0,
    val statusTripId: Long = 0,
    val enableWeekendBooking: Int = 0,
    val departureCity: Long = 0L,
    val departureCityName: String = "",
    val departureCityCountryCode: String = "",
    val orderHasPreApproval: Boolean = false,
    val orderClosed: Int = 0,
    val approveInitiator: Long = 0L,
    val approveStatus: Int = 0,
    val mtsId: String = "",
    val mtsNum: String = "",
    val approveInitiatorComment: String = "",
    val preApprovalStartDate: LocalDate? = null,
    val preApprovalEndDate: LocalDate? = null,
    val preApprovalTripAim: String = "",
    val preApprovalDestinationCity: String = "",
    val preApprovalTotalTravelBudget: BigDecimal = BigDecimal.ZERO,
    val preApprovalCompleted: Boolean = false,
    val preApprovalBudgetLimit: Boolean = false,
    val acquiringId: Long = 0,
    val externalApprovalStatus: Int = 0,
    val reopenType: Int = 0,
    val places: List<TripPlace> = emptyList()
) {

    /** Дата начала и окончания (13.03 - 15.03) */
    val tripDates: String by lazy {
        // Computed once on first access. A missing start or end is left out of the label, and
        // when both are null the label is empty.
        val startDate = startAt?.toLocalDate()
        // The time of day is dropped here, so a trip from 13.03 10:00 to 13.03 18:00 compares as
        // one day.
        val endDate = endAt?.toLocalDate()
        // This branch also covers both dates being null, which yields an empty label through
        // orEmpty. Otherwise, one day gives a single date, such as "13.03".
        if (startDate == endDate) {
            startDate?.formatDate("dd.MM").orEmpty()
        } else {
            // A start of 13.03 and an end of 15.03 give "13.03 - 15.03". With only a start,
            // listOfNotNull keeps one element, so no dash appears.
            listOfNotNull(startDate?.formatDate("dd.MM"), endDate?.formatDate("dd.MM"))
                .joinToString(" - ")
        }
    }

    /** Фамилия и имя первого пассажира */
    val passengersData: String by lazy {
        // With no passengers the result is an empty string. Otherwise only the first passenger is
        // read, and any later ones are ignored.
        if (passengers.isNotEmpty()) {
            // orEmpty has already replaced nulls, so listOfNotNull never drops a part here. Last
            // name and first name are always joined with one space, even when one of them is
            // empty.
            listOfNotNull(passengers.firstOrNull()?.userLastName.orEmpty(), passengers.firstOrNull()?.userFirstName.orEmpty()).joinToString(" ")
        } else {
            ""
        }
    }

    // This getter is not cached, so it sums the list sizes again on every read of hasServices.
    private val serviceCount: Int
        get() {
            // This counts the eight digest lists. alraBexServiceDigest is not among them.
            val countByDigest =
                aviaServicesDigest.size +
                        trainServicesDigest.size +
                        hotelServicesDigest.size +
                        cyroNorServicesDigest.size +
                        transferServicesDigest.size +
                        arbitraryServiceDigest.size +
                        busServiceDigest.size +
                        taxiServiceDigest.size

            // alraBexServiceDigest is counted here, not with the other digests.
            val countByServices =
                alraBexServiceDigest.size +
                aviaServices.size +
                trainServices.size +
                hotelServices.size +
                cyroNorServices.size +
                transferServices.size +
                arbitraryServices.size +
                busServices.size +
                taxiServices.size

            // The larger of the two totals wins. Three digests and no full services give 3. No
            // digests with two avia services, one alraBex digest and one alraBex service give 2 +
            // 1 + 1 = 4.
            return max(countByDigest, countByServices + alraBexServices.size)
        }

    // This is true as soon as either total is positive, so a trip that carries only digests, or
    // only full services, still reports services.
    val hasServices: Boolean
        get() = serviceCount > 0

    // This is true only while the order has pre-approval and it is not yet completed. If the order
    // has no pre-approval, the result is false regardless of preApprovalCompleted.
    val preApprovalNeeded: Boolean
        get() = orderHasPreApproval && !preApprovalCompleted

}
