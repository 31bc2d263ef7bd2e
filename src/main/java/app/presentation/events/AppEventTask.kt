package app.presentation.events

import app.navigation3.RootNavigationFragment
import app.navigation4.FragmentScreenKt.fragmentScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.cybenia.app.presentation.app.AppPresenter
import kotlin.coroutines.Continuation

private suspend fun AppPresenter.checkOpenNextScreenCoroutine() {
    delay(timeMillis = 3100)
    if (active) {
        router?.let {
            coordinator.replaceScreen(it)
            // Cleared so that a later check never replaces the screen again.
            router = null
        }
    }
}

/** After a log in (LoggedInParam): the main screen, on its first tab, replaces the current one once the greeting has shown. */
class AppEventTask(private val presenter: AppPresenter, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.router = fragmentScreen(RootNavigationFragment::class, "tab" to "DESKTOP")
        presenter.checkOpenNextScreenCoroutine()
    }
}
