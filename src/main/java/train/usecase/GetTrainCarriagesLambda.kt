/*
 * Loads the carriages of one class and attaches each carriage's seat map URL, fetching the maps
 * concurrently in the caller's scope. The first gateway call has to succeed, while a failed seat
 * map only leaves that field null.
 */
package train.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.cybenia.app.domain.model.params.TrainCarriagesParams
import ru.cybenia.app.domain.model.variant.train.TrainCarriagesInfo

class GetTrainCarriagesLambda(
    private val useCase: TrainCarriagesUseCase,
    private val queryParams: TrainCarriagesParams,
) : suspend (CoroutineScope) -> TrainCarriagesInfo {

    /**
     * Results are awaited in carriage order, so the output keeps the gateway's order. The
     * runCatching around await also turns a cancelled deferred into a null URL, and classType is
     * overwritten with the requested type.
     */
    override suspend operator fun invoke(scope: CoroutineScope): TrainCarriagesInfo {
        // A failure here aborts the whole lookup. An empty carriage list yields an empty copy with
        // no seat map requests.
        val carriagesInfo = useCase.trainGateway.selectCarriageClass(
            queryParams.tripId,
            queryParams.variantId,
            queryParams.companyId,
            queryParams.type
        )

        // Seat maps are requested for all carriages in parallel
        val mappedCarriages = carriagesInfo.carriages.map { carriage ->
            carriage to scope.async {
                // Catching inside async keeps the deferred from failing, so one failed request
                // does not cancel the caller's scope through this child.
                runCatching {
                useCase.trainGateway.getSeatMapUri(
                    queryParams.tripId,
                    queryParams.companyId,
                    queryParams.variantId,
                    carriage.number,
                    queryParams.passengersCount,
                    queryParams.seatsGender,
                    queryParams.alleVoIds,
                    queryParams.userIds,
                )
                }.getOrNull()
            }
        }

        // A failed seat map request leaves the carriage without a scheme
        return carriagesInfo.copy(
            carriages = mappedCarriages.map { (carriage, uriDeferred) ->
                carriage.copy(
                    seatsUrl = runCatching { uriDeferred.await() }.getOrNull(),
                    classType = queryParams.type
                )
            }
        )
    }
}
