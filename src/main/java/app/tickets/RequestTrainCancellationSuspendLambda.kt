/*
 * Invoked as a suspend function, it asks for cancellation of the given train tickets of the
 * presenter's service. On failure it turns the error into a message and shows it as a system
 * alert. On success it publishes the service id on the event bus and then closes the view.
 */
package app.tickets

import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import message.SystemMessageSender
import train.usecase.CancelTrainTicketUseCase
import either.Either
import ru.cybenia.app.domain.model.params.TrainTicketCancelParams
import ru.cybenia.app.presentation.service.cancel.train.TrainServiceReturnPresenter

class RequestTrainCancellationSuspendLambda(
  private val presenter: TrainServiceReturnPresenter,
  private val ticketIds: List<Long>
) {

  public suspend operator fun invoke() {
    presenter.viewState.showProgress()

    // Each lazily held presenter dependency is cast to its concrete type, so a value of another
    // type throws ClassCastException.
    when (val result = (presenter.serviceInteractor.value as CancelTrainTicketUseCase)(TrainTicketCancelParams(presenter.serviceId, ticketIds))) {
      is Either.Left -> {
        val errorMsg = (presenter.errorReporter.value as ErrorReporter).awaitErrorMessage(result.error, "cancelTrainTicketUseCase")
        (presenter.messageSender.value as SystemMessageSender).alert(errorMsg)
      }
      is Either.Right -> {
        (presenter.eventBus.value as EventBus).publish(SearchParam.IdParam(presenter.serviceId))
        // The view closes only after the event is published.
        presenter.viewState.finish()
      }
    }
  }
}
