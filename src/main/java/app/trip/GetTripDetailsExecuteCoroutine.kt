/*
 * Builds one Trip by fetching it from the trip gateway, then loading its acceptation schemes in a
 * child coroutine of the caller's scope. The schemes are then merged into the trip's acceptation
 * info.
 */
package app.trip

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.cybenia.app.domain.model.Trip

class GetTripDetailsExecuteCoroutine(
    private val useCase: GetTripDetailsUseCase, private val tripId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Trip {
    override suspend operator fun invoke(scope: CoroutineScope): Trip {
        val trip = useCase.tripGateway.getTrip(tripId)

        val schemes = scope.async {
            useCase.alleVoGateway.getAcceptationSchemes(
                tripId, null, null
            )
        }

        // If acceptationInfo is null, the safe call skips copy and never awaits the schemes, so
        // the trip keeps a null acceptationInfo.
        return trip.copy(
            acceptationInfo = trip.acceptationInfo?.copy(
                schemes = schemes.await()
            )
        )
    }
}
