/*
 * Cancels the train tickets with the given ids for the presenter's service. It shows a progress
 * overlay and sends the parameters to tripTicketUseCase. It then shows an error message on
 * failure, or notifies that the trip was updated on success.
 */
package train

import either.fold
import ru.cybenia.app.domain.model.params.TrainTicketCancelParams
import ru.cybenia.app.presentation.service.train.TrainServicePresenter

/**
 * This is not a suspend function type, so callers run it through its suspend invoke operator
 * instead of passing it a scope.
 */
class CancelTrainTicket(
    private val presenter: TrainServicePresenter,
    private val ids: List<Long>
) {

    internal suspend operator fun invoke() {
        presenter.viewState.showProgressOverlay()
        TrainTicketCancelParams(presenter.serviceId, ids)
            .let { presenter.tripTicketUseCase.invoke(it) }
            .fold (
                ifLeft = { error ->
                          presenter.errorHandler.getErrorMessage(error, "cancelTrainTicketUseCase")
                              .let(presenter::showErrorMessage)

                },
                ifRight = { presenter.notifyTripUpdated() }
            )
    }
}
