/*
 * Issues train tickets for an order through a purchase use case fetched from Koin. A failure shows
 * the error message, and a success refreshes the trip. The job class wraps the call for a
 * coroutine and ignores the scope.
 */
package app.trips2

import either.Either
import train.usecase.PurchaseTrainTicketUseCase
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

internal suspend fun TripDetailsPresenter.trainIssue(orderId: Long) {
    when (val response = get<PurchaseTrainTicketUseCase>()(orderId)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(response.error, "purchaseTrainTicketUseCase")
            showError(message)
        }
        is Either.Right -> {
            refreshAfterUpdate()
        }
    }
}

class TrainIssueJob(private val presenter: TripDetailsPresenter, private val id: Long, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.trainIssue(id)
}
