/*
 * Updates a trip through the use case's trip gateway, then, inside the caller's scope,
 * concurrently loads expense details for each passenger and saves the analytic selections. It
 * returns the trip id produced by the update once all of these jobs finish.
 */
package app.trip

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.cybenia.app.domain.model.params.TripUpdateParams

class UpdateTripCoroutine(
    private val useCase: UpdateTripUseCase,
    private val params: TripUpdateParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Long {

    override suspend operator fun invoke(uiScope: CoroutineScope): Long {
        val companyId = params.companyId
        params.contactPhone
        val passengerIds = params.passengers.map { it.passengerId }
        // This call must complete first, because the id it returns keys every later load and save.
        val tripId = useCase.tripGateway.updateTripExpense(
            params.tripId,
            companyId,
            params.contactPersonId,
            params.isPrivate,
            params.startDate,
            params.endDate,
            passengerIds,
            params.orderDescription,
            params.travelBudget,
            params.places,
            params.allowWeekendBooking,
            params.orderAcquiring,
            params.orderDepartureCity,
        )

        // Starts one async job per passenger, so an empty passenger list leaves only the analytics
        // save running.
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
            // awaitAll throws if any job fails, so the id is returned only after every load and
            // the save succeed. Their results are discarded.
            useCase.analyticsGateway.saveCompanyAnalyticSelections(
                params.analyticSelections.map { analytic -> analytic.copy(tripId = tripId) })
        }).awaitAll().let { tripId }
    }
}
