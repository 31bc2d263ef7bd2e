/*
 * Fetches a service's voucher and opens it as a PDF. printDocument shows progress, requests the
 * ticket data for the service and decodes the returned Base64 payload into a named file, which the
 * view then opens. Either failure is sent to the user as text. PrintDocumentContinuation wraps
 * that call as a suspend function of a CoroutineScope, so it can run as a coroutine body.
 */
package app.alrabex.coroutines

import app.trip.TicketUseCase
import app.task.ViewUtils
import app.files.FileUtils
import either.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.R
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter

internal suspend fun AlraBexServicePresenter.printDocument() {
    // Trip id and service id give the file its name, and the decode and openPdf steps both use
    // that same name.
    val fileName = "alraBexVoucher_${this.tripId}_${this.service.id}.pdf"
    this.viewState.showProgress()
    val result = this.ticketUseCase.value.invoke(TicketUseCase.Params(this.service.id.toInt(), 0))
    when (result) {
        is Either.Left -> {
            val message = this.errorReporter.awaitErrorMessage(result.error, "printTripDocumentUseCase")
            this.sendText(message)
        }
        is Either.Right -> {
            val decodeResult = FileUtils.decodeBase64ToFile(result.value.data, fileName)
            if (decodeResult) {
                // Progress is hidden only on this success path.
                this.viewState.hideProgress()
                this.viewState.openPdf(fileName)
            } else if (!decodeResult) {
                this.sendText(ViewUtils.getString(R.string.error_file_download))
            }
        }
    }
}

/** Prints the voucher once the storage permissions are granted. */
class PrintDocumentContinuation(
    private val presenter: AlraBexServicePresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.printDocument()
}
