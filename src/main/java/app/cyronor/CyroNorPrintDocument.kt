/*
 * Fetches a voucher for the presenter's selected ticket through ticketUseCase, decodes its base64
 * data into a PDF file and has the view open it. Progress is shown first and hidden only after the
 * file is written. A Left result is turned into a message by errorReporter and shown, and a failed
 * decode shows the download error string.
 */
package app.cyronor

import either.Either
import app.files.FileUtils
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.R
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter
import app.task.ViewUtils
import app.trip.TicketUseCase

internal class CyroNorPrintDocument(val presenter: CyroNorServicePresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

  // printDocument
  override suspend fun invoke(scope: CoroutineScope) {

    val serviceId = presenter.serviceId
    val tripId = presenter.tripId
    // serviceId 5, tripId 12 and time zone 3 give "cyroNorVoucher_5_12_3.pdf"; the same name
    // is used to write and open.
    val name = "cyroNorVoucher_${serviceId}_${tripId}_${presenter.selectedTicketId}.pdf"
    presenter.viewState.showProgress()
    // Must be set before this runs; it is sent beside serviceId, which is converted to Int.
    val timeZoneValue = presenter.selectedTicketId!!

    val result = presenter.ticketUseCase(
        TicketUseCase.Params(serviceId.toInt(), timeZoneValue)
    )

    if (result is Either.Left) presenter.showError(presenter.errorReporter.awaitErrorMessage(result.error, "printTripDocumentUseCase"))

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
