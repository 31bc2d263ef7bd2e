/*
 * Downloads the ticket archive for the presenter's bus service and saves it under the given file
 * name. The repository result is a string that FileUtils saves as Base64 into downloads. The
 * download progress is hidden, and the view told, only when that save succeeds.
 */
package app.presentation.service

import app.files.FileUtils
import app.task.toViewError
import either.Either
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.params.DownloadTicketsZipParams
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter

/**
 * Загрузка zip с билетами
 *
 * @param fileName имя файла
 */
internal class DownloadTicketsZipJob(
    private val presenter: BusServiceDetailPresenter,
    private val fileName: String,
) {

    suspend fun invokeSuspend() {
        presenter.viewState.showDownloadProgress()
        val result: Either<String, String> = when (val response = presenter.repository.invoke(DownloadTicketsZipParams(presenter.lastTimestamp, presenter.busId))) {
            is Either.Left -> Either.Left(presenter.errorHandler.awaitErrorMessage(response.value, "downloadTicketsZipUseCase"))
            is Either.Right -> Either.Right(response.value)
        }
        when (result) {
            is Either.Left -> presenter.showError(result.value)
            is Either.Right -> {
                // If the save returns false, a fixed download error resource is shown instead of
                // any repository message.
                if (FileUtils.saveBase64ToDownloads(result.value, fileName)) {
                    presenter.viewState.hideDownloadProgress()
                    presenter.viewState.onFileDownloaded(fileName)
                } else presenter.showError(R.string.error_file_download.toViewError())
            }
        }
    }
}
