/*
 * Sends the pair of the presenter's tripId and the given order ID to a use case fetched from Koin.
 * A failure becomes a shown message. On success, the result and error fields of the returned value
 * go to onServiceUpdated. The job class runs this as a coroutine body.
 */
package app.trips2

import either.Either
import cyronor.GetByIdPairUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

internal suspend fun TripDetailsPresenter.cancelCyroNorOrder(orderId: Long) {
    val params = Pair(tripId, orderId)
    when (val response = get<GetByIdPairUseCase>()(params)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(response.error, "cancelCyroNorOrderUseCase")
            showError(message)
        }
        is Either.Right -> {
            // This holds the whole success value, whatever its name suggests.
            val error = response.value
            onServiceUpdated(error.result, error.error)
        }
    }
}

class CancelCyroNorOrderJob(private val presenter: TripDetailsPresenter, private val id: Long, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.cancelCyroNorOrder(id)
}
