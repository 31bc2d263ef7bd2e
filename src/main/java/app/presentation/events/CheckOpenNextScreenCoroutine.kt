package app.presentation.events

import kotlinx.coroutines.delay
import ru.cybenia.app.presentation.app.AppPresenter

private suspend fun AppPresenter.checkOpenNextScreenCoroutine() {
    delay(timeMillis = 3100)
    if (started) {
        router?.let {
            coordinator.replace(it)
            // Cleared so that a later check never replaces the screen again.
            router = null
        }
    }
}
