/*
 * Sends an order's train tickets to the ticket cancel use case and shows the outcome. The content
 * is hidden first. An error ends in an alert, and a success shows the tickets together with the
 * returned value. The job class runs this with the presenter's data and ignores its scope.
 */
package app.trips2

import either.Either
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get
import train.usecase.TrainTicketCancelUseCase
import ru.cybenia.app.domain.model.params.TrainTicketCancelParams
import ru.cybenia.app.domain.model.service.train.TrainTicket
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

internal suspend fun TripDetailsPresenter.calculateTrainFees(orderId: Long, trainTickets: List<TrainTicket>) {
    // This runs before the request, so the content is hidden while the call is pending and on both
    // branches.
    viewState.hideContent()
    val ticketIds = trainTickets.map { it.id }
    val params = TrainTicketCancelParams(orderId, ticketIds)
    when (val response = get<TrainTicketCancelUseCase>()(params)) {
        is Either.Left -> {
            val message = errorHandler.awaitErrorMessage(response.error, "cancelTrainTicketUseCase")
            // Here the error goes to messageManager.alert, not to showError as in the other jobs.
            messageManager.alert(message)
        }
        is Either.Right -> {
            // The whole TrainTicket list is passed along with the use case's result, not only the
            // IDs.
            viewState.showTickets(orderId, trainTickets, response.value)
        }
    }
}

/** The fee calculation for returning the train tickets, as a coroutine body of the presenter's scope. */
class CalculateTrainFeesJob(
    private val presenter: TripDetailsPresenter,
    private val orderId: Long,
    private val trainTickets: List<TrainTicket>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.calculateTrainFees(orderId, trainTickets)
}
