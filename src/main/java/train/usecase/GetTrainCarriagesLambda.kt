package train.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.cybenia.app.domain.model.params.TrainCarriagesParams
import ru.cybenia.app.domain.model.variant.train.TrainCarriagesInfo

class GetTrainCarriagesLambda(
    private val useCase: GetTrainCarriagesUseCase,
    private val queryParams: TrainCarriagesParams,
) {

    /**
     * Seat map requests run in the caller's scope, one per carriage. With no carriages none are
     * made and an empty list is returned.
     */
    suspend operator fun invoke(scope: CoroutineScope): TrainCarriagesInfo {
        // tripId goes out as bookingId, variantId as searchId and companyId as organizationId, the
        // same mapping as the seat map calls.
        val carriagesInfo = useCase.trainGateway.selectCarriageClass(
            bookingId = queryParams.tripId,
            searchId = queryParams.variantId,
            organizationId = queryParams.companyId,
            classId = queryParams.type
        )

        // Seat maps are requested for all carriages in parallel
        val mappedCarriages = carriagesInfo.carriages.map { carriage ->
            carriage to scope.async {
                useCase.trainGateway.getSeatMapUri(
                    bookingId = queryParams.tripId,
                    organizationId = queryParams.companyId,
                    searchId = queryParams.variantId,
                    carriageId = carriage.number,
                    passengersCount = queryParams.passengersCount,
                    seatsGender = queryParams.seatsGender,
                    alleVoIds = queryParams.alleVoIds,
                    userIds = queryParams.userIds,
                )
            }
        }

        // A failed seat map request leaves the carriage without a scheme
        return carriagesInfo.copy(
            carriages = mappedCarriages.map { (carriage, uriDeferred) ->
                carriage.copy(
                    schemeUri = runCatching { uriDeferred.await() }.getOrNull(),
                    availableClassId = queryParams.type
                )
            }
        )
    }
}
