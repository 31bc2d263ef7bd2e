/*
 * Waits five seconds before each presenter.refreshChat call, inside the loop given by the imported
 * repeat.
 */
package support.dialog2

import flow.repeat
import kotlinx.coroutines.delay
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment

suspend fun SupportDialogFragment.chatRefresher() {
    repeat {
        delay(5_000)
        presenter.refreshChat()
    }
}
