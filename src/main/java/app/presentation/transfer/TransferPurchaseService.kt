/*
 * Calls transferApi with the presenter's service id. On Left, the errorHandler message tagged
 * purchaseTrainTicketUseCase is shown; on Right, reloadOnEvent runs. No progress indicator is
 * shown.
 */
package app.presentation.transfer

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter

internal class TransferPurchaseService(val presenter: TransferServicePresenter) :
    suspend (CoroutineScope) -> Unit {

  // purchaseService
  override suspend fun invoke(scope: CoroutineScope) {
    val result = presenter.transferApi.value(presenter.serviceId)

    if (result is Either.Left) presenter.showError(presenter.errorHandler.awaitErrorMessage(result.error, "purchaseTrainTicketUseCase"))
    if (result is Either.Right) presenter.reloadOnEvent()
  }

}
