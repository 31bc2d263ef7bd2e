/*
 * Calls paymentApi with the presenter's service id. On Left, the errorHandler message tagged
 * cancelArbitraryUserCase is shown; on Right, reloadOnEvent runs. No progress indicator is shown.
 */
package app.presentation.transfer

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter

internal class TransferCancelArbitrary(val presenter: TransferServicePresenter) :
    suspend (CoroutineScope) -> Unit {

  // cancelArbitrary
  override suspend fun invoke(scope: CoroutineScope) {

    val result = presenter.paymentApi.value(presenter.serviceId)

    if (result is Either.Left) presenter.showError(presenter.errorHandler.awaitErrorMessage(result.error, "cancelArbitraryUserCase"))

    if (result is Either.Right) presenter.reloadOnEvent()
  }

}
