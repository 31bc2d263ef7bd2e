/*
 * Fetches the tickets archive for the presenter's tripId and serviceId as Base64, saves it to
 * downloads under fileName, and reports progress, success or failure through viewState.
 */
package train

import either.Either
import app.files.FileUtils
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.params.DownloadTicketsZipParams
import ru.cybenia.app.presentation.service.train.TrainServicePresenter
import app.task.ViewUtils

suspend fun TrainServicePresenter.loadTicketsZip(
    fileName: String
) {

    viewState.showDownloadProgress()

    val params = DownloadTicketsZipParams(
        tripId,
        serviceId
    )

    when (val result = downloadTicketsZipUseCase(params)) {
        is Either.Left -> {
            // The tag names the failing use case for errorHandler.
            val message = errorHandler.awaitErrorMessage(result.value, "downloadTicketsZipUseCase")
            showErrorMessage(message)
        }
        is Either.Right -> {
            val fileBase64 = result.value
            val saved = FileUtils.saveBase64ToDownloads(fileBase64, fileName)

            // Only a successful save hides the progress here. The failure paths call
            // showErrorMessage instead.
            if (saved) {
                viewState.hideProgress()
                viewState.onTicketsDownloaded(fileName)
            } else {
                showErrorMessage(ViewUtils.getString(R.string.error_file_download))
            }
        }
    }
}
