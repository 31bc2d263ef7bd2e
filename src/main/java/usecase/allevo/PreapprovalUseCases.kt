/*
 * Two use cases query AlleVoGateway on the IO dispatcher. One fetches pre-approval data for a set
 * of passengers. The other lists pre-approved trips that match dates, price, passengers and
 * company. The eight classes at the end have no members.
 */
package usecase.allevo

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.AlleVoGateway
import ru.cybenia.app.domain.model.allevo.PreapprovalData
import ru.cybenia.app.domain.model.allevo.TripPreApproved
import java.math.BigDecimal
import java.time.LocalDate

/** Whether the passengers of a new trip need a pre-approved trip before booking. */
class PreapprovalDataUseCase(private val gateway: AlleVoGateway, dispatchers: DispatcherProvider) :
    UseCaseWithParams<PreapprovalDataUseCase.PreapprovalDataRequest, PreapprovalData>(dispatchers.ioDispatcher()) {
    data class PreapprovalDataRequest(val passengerIds: List<Long>)

    /**
     * Every request passes 0 first; only the passenger ids vary.
     */
    override suspend fun execute(params: PreapprovalDataRequest): PreapprovalData =
        gateway.getPreapprovalData(0, params.passengerIds)
}

/** The pre-approved trips the booking may be attached to. */
class GetPreApprovedTripsUseCase(private val gateway: AlleVoGateway, dispatchers: DispatcherProvider) :
    UseCaseWithParams<GetPreApprovedTripsUseCase.PreApprovedTripsRequest, List<TripPreApproved>>(dispatchers.ioDispatcher()) {
    /**
     * Either date may be null and is passed on unchanged, as is the company id.
     */
    data class PreApprovedTripsRequest(
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val variantPrice: BigDecimal?,
        val passengersIds: List<Long>,
        val companyId: Long
    )

    /**
     * A null variantPrice is sent as BigDecimal.ZERO, so the gateway always receives a price.
     */
    override suspend fun execute(params: PreApprovedTripsRequest): List<TripPreApproved> = gateway.findPreApprovedTrips(
        params.startDate, params.endDate, params.variantPrice ?: BigDecimal.ZERO, params.passengersIds, params.companyId
    )
}

/**
 * These eight classes declare nothing beyond their names.
 */
class AlleVoCheckUseCase
class AlleVoCompanyUseCase
class AlleVoLimitUseCase
class AlleVoListUseCase
class AlleVoPassengerUseCase
class AlleVoRangeUseCase
class AlleVoRuleUseCase
class AlleVoTripUseCase
