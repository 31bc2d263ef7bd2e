/*
 * Works out cancellation fees for the chosen train tickets. It shows a fees progress indicator,
 * then sends the service id and the tickets' ids to networkProvider. On success it opens ticket
 * selection with the tickets and the returned result. A failure becomes a message tagged
 * "cancelTrainTicketUseCase" that is passed to fileStorage.alert.
 */
package train

import either.fold
import ru.cybenia.app.domain.model.params.TrainTicketCancelParams
import ru.cybenia.app.domain.model.service.train.TrainTicket
import ru.cybenia.app.presentation.service.train.TrainServicePresenter

class CalculateTrainFees(
    private val presenter: TrainServicePresenter,
    private val tickets: List<TrainTicket>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    internal suspend operator fun invoke() {
        // Progress is shown before the request; neither result branch below hides it.
        presenter.viewState.showCalculateFeesProgress()
        TrainTicketCancelParams(
            serviceId = presenter.serviceId,
            ticketIds = tickets.map { it.id }
        ).let { presenter.networkProvider.invoke(it) }
            .fold(
                ifLeft = { error ->
                    presenter.errorHandler.getErrorMessage(error, "cancelTrainTicketUseCase")
                        .let(presenter.fileStorage::alert)
                },
                ifRight = { presenter.viewState.showChooseTrainTickets(presenter.serviceId, tickets, it) }
            )
    }
}
