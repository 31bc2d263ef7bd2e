package app.tickets

import app.events.TicketsData
import either.Either
import ru.cybenia.app.domain.model.params.TrainTicketCancelParams
import ru.cybenia.app.presentation.service.cancel.train.TrainServiceReturnPresenter

class RequestTrainCancellationSuspendLambda(
  private val presenter: TrainServiceReturnPresenter,
  private val ticketIds: List<Long>
) {

  public suspend operator fun invoke() {
    presenter.viewState.showProgress()

    when (val result = presenter.serviceInteractor.invoke(TrainTicketCancelParams(presenter.getServiceId3(), ticketIds))) {
      is Either.Left -> {
        val errorMsg = presenter.guestInteractor.awaitErrorMessage(result.error, "cancelTrainTicketUseCase")
        presenter.trainInteractor.alert(errorMsg)
      }
      is Either.Right -> {
        // The service id is published only after a successful cancellation, before the screen
        // finishes. On failure the screen stays open and the alert shows instead.
        presenter.ticketInteractor.publish(TicketsData.IdParam(presenter.getServiceId3()))
        presenter.viewState.finish()
      }
    }
  }
}
