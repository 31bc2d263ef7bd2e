package app.trip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.cybenia.app.domain.model.params.TripUpdateParams

class UpdateTripCoroutine(
    private val useCase: UpdateTripUseCase,
    private val params: TripUpdateParams,
) {

    /**
     * awaitAll fails with the first error among these jobs. Otherwise the id returned by the
     * update is the result, not params.tripId.
     */
    suspend operator fun invoke(uiScope: CoroutineScope): Long {
        val companyId = params.companyId
        params.contactPhone
        val passengerIds = params.passengers.map { it.passengerId }
        val tripId = useCase.tripGateway.updateTripExpense(
            tripId = params.tripId,
            companyId = companyId,
            contactPersonId = params.contactPersonId,
            tripPrivate = params.isPrivate,
            startDate = params.startDate,
            endDate = params.endDate,
            passengerId = passengerIds,
            orderDescription = params.orderDescription,
            travelBudget = params.travelBudget,
            places = params.places,
            allowWeekendBooking = params.allowWeekendBooking,
            orderAcquiring = params.orderAcquiring,
            orderDepartureCity = params.orderDepartureCity,
        )

        // Detail loads start only after the update returns, use its returned id, and run
        // concurrently with the analytics save. Their results are discarded.
        val deferreds = params.passengers.map { passenger ->
            uiScope.async {
                useCase.tripGateway.loadExpenseDetails(
                    tripId,
                    passenger.passengerId
                )
            }
        }

        // Analytic selections are re-bound to the id returned by the trip update
        return (deferreds + uiScope.async {
            useCase.analyticsGateway.saveCompanyAnalyticSelections(
                params.analyticSelections.map { analytic -> analytic.copy(tripId = tripId) })
        }).awaitAll().let { tripId }
    }
}
