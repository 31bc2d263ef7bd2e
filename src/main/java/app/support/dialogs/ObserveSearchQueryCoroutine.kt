/*
 * Turns the presenter's query stream into dialog list requests and shows the matching dialogs.
 * Queries are debounced and deduplicated, and each request uses the presenter's current page and
 * flags. Failures are alerted and dropped, and the results are filtered locally before display.
 */
package app.support.dialogs

import app.dialog.usecase.GetDialogListUseCase
import app.error.ErrorReporter
import either.Either
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import message.SystemMessageSender
import ru.cybenia.app.domain.model.params.DialogListParams
import ru.cybenia.app.presentation.support.SupportDialogsListPresenter

class ObserveSearchQueryCoroutine(
    private val presenter: SupportDialogsListPresenter
) {

    suspend operator fun invoke() {
        // A query must stay unchanged for 500 ms to pass, and a value equal to the last one passed
        // is skipped.
        val debounced = presenter.queryStorage.debounce(500L).distinctUntilChanged()
        // mapLatest cancels a request still running when a newer query arrives, so an older
        // response is never shown after a newer one.
        val responses = debounced.mapLatest { query ->
            val params = DialogListParams(
                page = presenter.page,
                query = query ?: "",
                onlyMyDialogs = presenter.showAll
            )
            val useCase = presenter.dialogListUseCase
            val result = useCase(params)

            if (result is Either.Left) {
                val errorHandler = presenter.errorHandler
                val errorText = errorHandler.awaitErrorMessage(result.error, "getDialogListUseCase")
                val sender = presenter.messageDisplay
                sender.alert(errorText)
                return@mapLatest null
            }

            query to result.getRightOrThrow()
        }.filterNotNull()

        // A null query matches every dialog, since every body contains an empty string. Otherwise
        // "ab" keeps a body like "Seat AB", or a dialog whose tripId prints exactly as "ab".
        responses.collectLatest { (query, dialogs) ->
            val filtered = dialogs.filter { dialog ->
                dialog.dialogMessageBody.lowercase().contains(query?.lowercase() ?: "", ignoreCase = true) ||
                    dialog.tripId.toString() == query
            }
            presenter.showDialogs(filtered, reset = false)
        }
    }
}
