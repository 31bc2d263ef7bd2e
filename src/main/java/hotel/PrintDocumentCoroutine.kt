/*
 * Fetches a voucher document for the current service and opens it. The view shows document
 * loading, then the use case in presenter.settings is called. A Left result shows a handled error
 * under "printTripDocumentUseCase". On a Right, the returned data goes to
 * FileUtils.decodeBase64ToFile, which either opens the file or shows a download error.
 */
package hotel

import app.task.ViewUtils
import app.files.FileUtils
import app.trip.TicketUseCase
import either.Either
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.RemotePdfFile
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter

class PrintDocumentCoroutine(
    private val presenter: HotelServicePresenter
) {
    suspend fun invokeSuspend() {
        // The name joins tripId and the service id: trip 7 and service 42 give
        // tripVoucher_7_42.pdf. The same name is written and then opened, so both steps must use
        // this value.
        val fileName = "tripVoucher_${presenter.tripId}_${presenter.getServiceId()}.pdf"
        presenter.viewState.showDocumentLoading()

        val params = TicketUseCase.Params(
            presenter.getServiceId().toInt(),
            0
        )

        val result = presenter.settings.value(params)
        when (result) {
            is Either.Left -> {
                val exception = result.error
                presenter.showError(
                    HotelServicePresenter.getErrorHandler(presenter)
                        .awaitErrorMessage(exception, "printTripDocumentUseCase")
                )
            }
            is Either.Right -> {
                val treasureData: RemotePdfFile = result.value
                val fileCreated = FileUtils.decodeBase64ToFile(
                    treasureData.data,
                    fileName
                )
                if (fileCreated) {
                    presenter.viewState.hideLoading()
                    presenter.viewState.openDocument(fileName)
                } else {
                    presenter.showError(ViewUtils.getString(R.string.error_file_download))
                }
            }
        }
    }
}
