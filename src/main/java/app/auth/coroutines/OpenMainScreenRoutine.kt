/*
 * Greets the user by name when settings load, then after a three-second pause shows progress
 * whether or not the greeting appeared.
 */
package app.auth.coroutines

import kotlinx.coroutines.delay
import either.Either
import ru.cybenia.app.presentation.auth.AuthPresenter

class OpenMainScreenRoutine(
    private val presenter: AuthPresenter
) {
    suspend operator fun invoke() {
        presenter.authRepository().let { either ->
            if (either is Either.Right) {
                val userSettings = either.value
                presenter.viewState.showNotification(true, userSettings.userName)
            }
        }
        // Suspends, so cancelling the coroutine here skips showProgress.
        delay(3000L)
        presenter.viewState.showProgress()
    }
}
