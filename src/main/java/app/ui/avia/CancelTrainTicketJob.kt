package app.ui.avia

import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.service.train.TrainServicePresenter
import train.CancelTrainTicket
import kotlin.coroutines.Continuation

/** Cancels the chosen tickets of the train service, as a block the event handler launches. */
class CancelTrainTicketJob(
    private val presenter: TrainServicePresenter,
    private val ids: List<Long>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CancelTrainTicket(presenter, ids)()
}
