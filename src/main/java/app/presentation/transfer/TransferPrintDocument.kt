/*
 * Requests the document for the presenter's service from tripDetailsUseCase, decodes the base64
 * result into a PDF and has the view open it. Progress is hidden only once the file is written;
 * request errors and failed decodes both go to showError.
 */
package app.presentation.transfer

import either.Either
import app.files.FileUtils
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.R
import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter
import app.task.ViewUtils
import app.trip.TicketUseCase

internal class TransferPrintDocument(val presenter: TransferServicePresenter) :
    suspend (CoroutineScope) -> Unit {

  // printDocument
  override suspend fun invoke(scope: CoroutineScope) {
    val tripId = presenter.tripId

    val serviceId = presenter.serviceId
    // tripId 7 and serviceId 42 give tripVoucher_7_42.pdf, the name used for both writing and
    // opening the file.
    val name = "tripVoucher_${tripId}_${serviceId}.pdf"
    presenter.viewState.showProgress()

    val result = presenter.tripDetailsUseCase.value(
        TicketUseCase.Params(serviceId.toInt(), 0)
    )

    if (result is Either.Left) presenter.showError(presenter.errorHandler.awaitErrorMessage(result.error, "printTripDocumentUseCase"))

    if (result is Either.Right) {
      if (FileUtils.decodeBase64ToFile(result.value.data, name)) {
        presenter.viewState.hideProgress()
        presenter.viewState.showFile(name)
      } else {
        presenter.showError(ViewUtils.getString(R.string.error_file_download))
      }
    }

  }
}
