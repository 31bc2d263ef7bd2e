/*
 * Downloads one passenger's trip PDF and writes it to a file named by the presenter. load shows
 * progress and calls the passenger service with a (trip id, passenger id) pair. On success it
 * hides progress, decodes the Base64 payload into the file and reports whether saving worked; on
 * error it sends the reported message instead. invoke ignores its scope, so the object can run
 * directly as a coroutine body.
 */
package app.plan

import app.files.FileUtils
import app.task.ViewUtils
import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.cybenia.app.domain.model.RemotePdfFile
import ru.cybenia.app.R
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter

class TripPdfLoader(private val presenter: TripTravelPlanPresenter, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        presenter.viewState.showProgress()
        val result = presenter.passengerService.value.invoke(
            Pair(
                presenter.tripId4,
                presenter.passenger.passengerId
            )
        )
        when (result) {
            is Either.Left -> {
                presenter.sendMessage(
                    presenter.errorReporter
                        .awaitErrorMessage(result.left as Throwable, "getTripPdfUseCase")
                )
            }
            is Either.Right -> {
                val pdfFile = result.right as RemotePdfFile
                presenter.viewState.hideProgress()
                // The Boolean returned here picks between the downloaded notice and the generic
                // download-error string.
                FileUtils.decodeBase64ToFile(
                    pdfFile.data,
                    presenter.fileName
                ).let { isSaved ->
                    if (isSaved) {
                        presenter.viewState.showFileDownloaded()
                    } else if (!isSaved) {
                        presenter.sendMessage(ViewUtils.getString(R.string.error_file_download))
                    }
                }
            }
        }
    }
}
