/*
 * Wraps the per-category request count as a suspend function of a CoroutineScope. Invoking it runs
 * TripRequestsCounter in that scope with the stored use case and sinceMillis.
 */
package app.desktop

import java.util.EnumMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.desktop.TripRequestCategory

/**
 * An alias only, not a separate type.
 */
typealias GetTripRequestsCounterUseCase = GetTripUseCase

/** Counts the desktop's trip requests per category for GetTripUseCase. */
class GetTripBlock(
    private val useCase: GetTripUseCase,
    private val sinceMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> EnumMap<TripRequestCategory, Int> {
    override suspend fun invoke(scope: CoroutineScope) = scope.TripRequestsCounter(useCase, sinceMillis)
}
